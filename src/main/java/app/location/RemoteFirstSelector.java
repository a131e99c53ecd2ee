/*
 * Asks for the remote version with the flag set first, and reads the local version only when the
 * remote one is 0. Once a remote module is found, localVersion is never filled.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

// Prefers a remote module and falls back to a local one.
public final class RemoteFirstSelector implements VersionPolicy {

    @Override
    public final VersionPolicy.SelectionResult selectModule(Context context, String str, VersionPolicy.IVersions dynamiteModuleVersionSource) {
        VersionPolicy.SelectionResult selectionResult = new VersionPolicy.SelectionResult();
        selectionResult.remoteVersion = dynamiteModuleVersionSource._access$001(context, str, true);
        if (selectionResult.remoteVersion != 0) {
            selectionResult.selection = 1;
        } else {
            selectionResult.localVersion = dynamiteModuleVersionSource.write(context, str);
            // If both are 0, selection is left at its initial value.
            if (selectionResult.localVersion != 0) {
                selectionResult.selection = -1;
            }
        }
        return selectionResult;
    }
}
