/*
 * Wraps another executor so each task runs inside SafeRunnable, which catches an Exception from
 * the task and logs a fixed tag.
 */
package app.location;

import java.util.concurrent.Executor;

final class SafeExecutor implements Executor {
    private final Executor delegate;

    SafeExecutor(Executor d) {
        delegate = d;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(new SafeRunnable(runnable));
    }

    static final class SafeRunnable implements Runnable {
        private final Runnable runnable;

        SafeRunnable(Runnable r) {
            runnable = r;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Exception e) {
                ErrorLog.INSTANCE.log("Executor");
            }
        }
    }
}
