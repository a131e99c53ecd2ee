package app.location;

import android.os.StrictMode;

import java.util.concurrent.Callable;

/**
 * Runs a flag or preferences read on the calling thread with disk reads allowed, and hands back its result;
 * whatever the read throws reaches the caller.
 */
final class TaskAwaiter {
    private TaskAwaiter() {
    }

    static <T> T await(Callable<T> callable) throws Exception {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return callable.call();
        } finally {
            // The previous policy is restored in finally, so strict-mode checks come back even
            // when the read throws.
            StrictMode.setThreadPolicy(policy);
        }
    }
}
