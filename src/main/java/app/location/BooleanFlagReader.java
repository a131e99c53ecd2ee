/*
 * Reads a boolean flag through TaskAwaiter and falls back to the given default on any exception.
 */
package app.location;

import android.content.SharedPreferences;
import android.util.Log;

public final class BooleanFlagReader extends GenericBox<Boolean> {
    public static Boolean read(SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        try {
            return ((Boolean) TaskAwaiter.await(new BooleanFlagCallable(sharedPreferences, key, defaultValue)));
        } catch (Exception e) {
            String valueOf = String.valueOf(e.getMessage());
            // String.valueOf turns a null message into the text null, so a message is appended to
            // the warning even when the exception has none.
            Log.w("FlagDataUtils", valueOf.length() != 0 ? "Flag value not available, returning default: ".concat(valueOf) : new String("Flag value not available, returning default: "));
            return defaultValue;
        }
    }
}
