/*
 * Callable that opens the flags preferences file in mode 0, which is MODE_PRIVATE, for
 * PreferencesHolder.
 */
package app.location;

import android.content.Context;

import java.util.concurrent.Callable;

final class PreferencesLoader implements Callable {
    private final Context context;

    PreferencesLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }
}
