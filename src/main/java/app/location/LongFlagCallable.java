/*
 * Callable that wraps one long preference lookup for LongFlagReader to run through TaskAwaiter.
 */
package app.location;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class LongFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final Long defaultValue;

    LongFlagCallable(SharedPreferences preferences, String str, Long defaultValue) {
        this.preferences = preferences;
        this.name = str;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // A null defaultValue fails at unboxing, and a stored value of another type makes getLong
        // throw ClassCastException.
        return Long.valueOf(this.preferences.getLong(this.name, this.defaultValue.longValue()));
    }
}
