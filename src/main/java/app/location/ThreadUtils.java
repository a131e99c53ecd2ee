package app.location;

import android.os.Looper;

/** Thread utilities. */
public final class ThreadUtils {
    /** @return True if we're currently on the main thread. */
    public static boolean isMainThread() {
        // Compares looper identity; on a thread with no looper myLooper() is null, so this is
        // false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
