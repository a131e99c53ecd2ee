/*
 * Wraps one String SharedPreferences lookup as a Callable for StringFlagReader to run through
 * TaskAwaiter.
 */
package app.location;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class StringFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final String defaultValue;

    StringFlagCallable(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.name = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // When the key is absent, getString returns the default, which may itself be null.
        return this.preferences.getString(this.name, this.defaultValue);
    }
}
