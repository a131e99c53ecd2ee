package app.location;

import android.content.Context;

/**
 * Static session facade over AppPreferences: each call reads or writes the same stored keys.
 */
public final class AuthSession {

    private AuthSession() {
    }

    public static void initialize(Context context) {
        AppPreferences.init(context);
    }

    public static void setEnabled(boolean enabled) {
        AppPreferences.setEnabled(enabled);
    }
}
