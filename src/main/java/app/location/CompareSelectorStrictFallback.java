/*
 * Reads the local version first, then the remote version with the flag chosen by whether a local
 * one exists, and compares them. Unlike the non-strict variants, only a strictly greater local
 * version yields -1.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

// Like CompareSelectorStrict, but asks for the remote version with the flag off
// when a local version exists.
public final class CompareSelectorStrictFallback implements VersionPolicy {

    @Override
    public final VersionPolicy.SelectionResult selectModule(Context context, String str, VersionPolicy.IVersions dynamiteModuleVersionSource) {
        int i;
        int i2;
        VersionPolicy.SelectionResult selectionResult = new VersionPolicy.SelectionResult();
        i = dynamiteModuleVersionSource.write(context, str);
        selectionResult.localVersion = i;
        if (selectionResult.localVersion != 0) {
            i2 = dynamiteModuleVersionSource._access$001(context, str, false);
            selectionResult.remoteVersion = i2;
        } else {
            i2 = dynamiteModuleVersionSource._access$001(context, str, true);
            selectionResult.remoteVersion = i2;
        }
        i = selectionResult.localVersion;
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
