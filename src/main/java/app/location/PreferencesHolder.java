/*
 * Lazily loads and caches one SharedPreferences instance for the whole process.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {
    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        // Locking on SharedPreferences.class means concurrent first callers load only once. If the
        // load throws, the cache stays null and the next call tries again.
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                preferences = (SharedPreferences) TaskAwaiter.await(new PreferencesLoader(context));
            }
            return preferences;
        }
    }
}
