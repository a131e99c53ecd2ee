/*
 * Executor that runs each task synchronously on the calling thread, so any exception reaches the
 * caller. instance() returns the shared INSTANCE and creates one under the class lock only if the
 * field is null.
 */
package app.location;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    public static volatile DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }

    public static Executor instance() {
        DirectExecutor directexecutor;
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (DirectExecutor.class) {
            directexecutor = INSTANCE;
            if (INSTANCE == null) {
                directexecutor = new DirectExecutor();
                INSTANCE = directexecutor;
            }
        }
        return directexecutor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
