/*
 * Reads a long flag through TaskAwaiter and logs a warning before returning the given default if
 * the read throws.
 */
package app.location;

import android.content.SharedPreferences;
import android.util.Log;

public final class LongFlagReader extends GenericBox<Long> {
    public static Long read(SharedPreferences sharedPreferences, String key, Long defaultValue) {
        try {
            return ((Long) TaskAwaiter.await(new LongFlagCallable(sharedPreferences, key, defaultValue)));
        } catch (Exception e) {
            String valueOf = String.valueOf(e.getMessage());
            // String.valueOf turns a null message into the text null, so the appended text is
            // never empty for a null message.
            Log.w("FlagDataUtils", valueOf.length() != 0 ? "Flag value not available, returning default: ".concat(valueOf) : new String("Flag value not available, returning default: "));
            return defaultValue;
        }
    }
}
