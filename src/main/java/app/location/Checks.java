package app.location;

import android.text.TextUtils;

/**
 * Argument checks that throw IllegalArgumentException (VideoDeviceSettings).
 */
final class Checks {
    private Checks() {
    }

    /**
     * Rejects null as well as the empty string, and returns the value so it can be used inline.
     */
    static String requireNonEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * Throws with no message.
     */
    static void requireArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
