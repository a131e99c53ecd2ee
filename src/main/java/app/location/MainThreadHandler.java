/*
 * Lazily creates one Handler on the main looper and returns that same instance to every caller,
 * using double-checked locking on the class object.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    /**
     * volatile makes a handler written inside the lock visible to threads that read it on the
     * unlocked fast path.
     */
    private static volatile Handler handler = null;

    private MainThreadHandler() {
    }

    public static Handler get() {
        if (MainThreadHandler.handler != null) {
            return MainThreadHandler.handler;
        }
        synchronized (MainThreadHandler.class) {
            if (MainThreadHandler.handler == null) {
                MainThreadHandler.handler = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return MainThreadHandler.handler;
    }
}
