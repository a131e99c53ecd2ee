/*
 * Reads the local version through write() and the remote one through _access$001() with the flag
 * set, stores both in the result, and encodes the choice in selection as -1, 1 or 0.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

// Takes the newer of the local and remote module; a tie goes to local.
// Selects nothing when neither exists.
public final class CompareSelector implements VersionPolicy {

    @Override
    public final VersionPolicy.SelectionResult selectModule(Context context, String str, VersionPolicy.IVersions dynamiteModuleVersionSource) {
        VersionPolicy.SelectionResult selectionResult = new VersionPolicy.SelectionResult();
        selectionResult.localVersion = dynamiteModuleVersionSource.write(context, str);
        selectionResult.remoteVersion = dynamiteModuleVersionSource._access$001(context, str, true);
        int i = selectionResult.localVersion;
        int i2 = selectionResult.remoteVersion;
        if (i == 0 && i2 == 0) {
            selectionResult.selection = 0;
        } else if (i >= i2) {
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }
}
