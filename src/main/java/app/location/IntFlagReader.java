/*
 * Reads an int flag through TaskAwaiter and returns the supplied default whenever the read throws.
 */
package app.location;

import android.content.SharedPreferences;
import android.util.Log;

public final class IntFlagReader extends GenericBox<Integer> {
    public static Integer read(SharedPreferences sharedPreferences, String key, Integer defaultValue) {
        try {
            return ((Integer) TaskAwaiter.await(new IntFlagCallable(sharedPreferences, key, defaultValue)));
        } catch (Exception e) {
            String valueOf = String.valueOf(e.getMessage());
            // The warning carries the exception message, or the text null when the message is
            // null.
            Log.w("FlagDataUtils", valueOf.length() != 0 ? "Flag value not available, returning default: ".concat(valueOf) : new String("Flag value not available, returning default: "));
            return defaultValue;
        }
    }
}
