/*
 * Wraps one boolean SharedPreferences lookup as a Callable so that BooleanFlagReader can run it
 * through TaskAwaiter.
 */
package app.location;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class BooleanFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final Boolean defaultValue;

    BooleanFlagCallable(SharedPreferences preferences, String str, Boolean defaultValue) {
        this.preferences = preferences;
        this.name = str;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // A missing key yields the default. The default is unboxed, so a null defaultValue throws
        // NullPointerException here.
        return Boolean.valueOf(this.preferences.getBoolean(this.name, this.defaultValue.booleanValue()));
    }
}
