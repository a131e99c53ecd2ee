package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

// Takes the remote module unless the local one is strictly newer; a tie goes to remote.
// Selects nothing when neither exists.
public final class CompareSelectorStrict implements VersionPolicy {

    /**
     * Example: local 3 and remote 3 gives 1; local 5 and remote 3 gives -1.
     */
    @Override
    public final VersionPolicy.SelectionResult selectModule(Context context, String str, VersionPolicy.IVersions dynamiteModuleVersionSource) {
        VersionPolicy.SelectionResult selectionResult = new VersionPolicy.SelectionResult();
        selectionResult.localVersion = dynamiteModuleVersionSource.write(context, str);
        selectionResult.remoteVersion = dynamiteModuleVersionSource._access$001(context, str, true);
        int i = selectionResult.localVersion;
        int i2 = selectionResult.remoteVersion;
        if (i == 0 && i2 == 0) {
            selectionResult.selection = 0;
        } else if (i2 < i) {
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }
}
