/*
 * Each IVersions call passes its context, name and flag straight to the matching DynamiteModule
 * static method and returns that int unchanged, with nothing cached between calls.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

// Answers version queries through DynamiteModule's static lookups.
public final class DefaultLoaderVersionProvider implements DynamiteModule.VersionPolicy.IVersions {

    @Override
    public final int _access$001(Context context, String str, boolean z) {
        return DynamiteModule.IconCompatParcelizer(context, str, z);
    }

    @Override
    public final int write(Context context, String str) {
        return DynamiteModule._access$001(context, str);
    }

}
