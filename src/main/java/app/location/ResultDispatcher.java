/*
 * Runnable that forwards its stored host and callback to CallbackHost.deliver when run. The static
 * toTask bridges a ResultFuture to a PendingTask by registering a listener that completes the task
 * through the mapper.
 */
package app.location;

public final class ResultDispatcher implements Runnable {
    private static final Listener LISTENER = new EmptyListener();
    public CallbackHost host;
    public CallbackHost.Callback callback;

    public static <R extends Result, T> PendingTask<T> toTask(ResultFuture<R> pendingResult, ResultMapper<R, T> mapper) {
        Listener listener = LISTENER;
        TaskSource source = new TaskSource<>();
        // The task is returned at once and is completed later, when the pending result notifies
        // this listener.
        pendingResult.addListener(new TaskResultListener(pendingResult, source, mapper, listener));
        return source.task;
    }

    public ResultDispatcher(CallbackHost host, CallbackHost.Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHost.deliver(this.host, this.callback);
    }

    /**
     * The fields stay null with this constructor; host and callback must be assigned before run is
     * called.
     */
    public ResultDispatcher() {
    }

    public interface ResultMapper<R extends Result, T> {
        T apply(R r);
    }
}
