/*
 * write() returns the number passed first to the constructor for any context and name, and
 * _access$001() returns 0 whatever flag it gets, so a selector sees only a local version.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

// Reports a fixed local version and no remote version.
public final class FixedVersionSource implements DynamiteModule.VersionPolicy.IVersions {
    private final int version;

    public FixedVersionSource(int i, int i2) {
        this.version = i;
    }

    @Override
    public final int _access$001(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public final int write(Context context, String str) {
        return this.version;
    }
}
