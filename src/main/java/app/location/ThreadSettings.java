package app.location;

import android.os.StrictMode;

/**
 * The priority and thread policy a ConfiguredRunnable runs its task with (no policy: the thread keeps its own).
 */
final class ThreadSettings {
    final int priority;
    /**
     * May be null, in which case the thread keeps its current policy.
     */
    final StrictMode.ThreadPolicy threadPolicy;

    ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
