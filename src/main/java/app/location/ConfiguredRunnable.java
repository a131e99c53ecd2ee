/*
 * Wraps a task so that, when run, the current thread first takes the priority and the optional
 * StrictMode thread policy from a ThreadSettings, then runs the task under them.
 */
package app.location;

import android.os.StrictMode;

public final class ConfiguredRunnable implements Runnable {
    private ThreadSettings threadConfig;
    private Runnable task;

    @Override
    public final void run() {
        ThreadSettings config = this.threadConfig;
        Runnable runnable = this.task;
        android.os.Process.setThreadPriority(config.priority);
        StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
        // A null policy leaves the thread's existing policy in place.
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        runnable.run();
    }

    public ConfiguredRunnable(ThreadSettings config, final Runnable runnable) {
        this.threadConfig = config;
        this.task = runnable;
    }
}
