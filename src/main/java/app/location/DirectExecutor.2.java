package app.location;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task immediately on the calling thread, with no queueing or thread hop.
 */
public final class DirectExecutor implements Executor {
    private static volatile DirectExecutor INSTANCE;

    DirectExecutor() {
    }

    public static Executor getInstance() {
        DirectExecutor directexecutor;
        // Unlocked fast path; volatile makes the published instance visible to other threads.
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (DirectExecutor.class) {
            // Read under the lock so a thread that lost the race returns the instance the winner
            // stored.
            directexecutor = INSTANCE;
            if (INSTANCE == null) {
                directexecutor = new DirectExecutor();
                INSTANCE = directexecutor;
            }
        }
        return directexecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
