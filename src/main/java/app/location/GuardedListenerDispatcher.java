/*
 * When a task completes successfully, posts NotifySuccessRunnable to the executor if a listener is
 * still set. The lock guards the listener check, and the static accessors give the runnable the
 * same lock and listener.
 */
package app.location;

import java.util.concurrent.Executor;

final class GuardedListenerDispatcher implements CompletionListener {

    private final Object lock = new Object();

    private final Executor executor;

    private SuccessListener listener;

    public GuardedListenerDispatcher(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Posted after the lock is released; failed tasks post nothing.
            this.executor.execute(new NotifySuccessRunnable(this));
        }
    }

    static SuccessListener getListener(GuardedListenerDispatcher dispatcher) {
        return dispatcher.listener;
    }

    static Object getLock(GuardedListenerDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
