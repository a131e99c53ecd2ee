/*
 * Makes a single remote query with the flag cleared and never reads the local version, so
 * localVersion stays at its initial value. selection is 1 for any nonzero remote version, else 0.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

// Selects the remote module whenever one exists and never the local one.
public final class RemoteOnlySelector implements VersionPolicy {

    @Override
    public final VersionPolicy.SelectionResult selectModule(Context context, String str, VersionPolicy.IVersions dynamiteModuleVersionSource) {
        VersionPolicy.SelectionResult selectionResult = new VersionPolicy.SelectionResult();
        selectionResult.remoteVersion = dynamiteModuleVersionSource._access$001(context, str, false);
        selectionResult.selection = selectionResult.remoteVersion != 0 ? 1 : 0;
        return selectionResult;
    }

}
