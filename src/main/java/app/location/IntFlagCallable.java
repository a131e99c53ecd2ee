/*
 * Callable that reads one int preference so IntFlagReader can run it through TaskAwaiter.
 */
package app.location;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class IntFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final Integer defaultValue;

    IntFlagCallable(SharedPreferences preferences, String str, Integer defaultValue) {
        this.preferences = preferences;
        this.name = str;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // A null defaultValue fails at unboxing. A stored value of another type makes getInt throw
        // ClassCastException.
        return Integer.valueOf(this.preferences.getInt(this.name, this.defaultValue.intValue()));
    }
}
