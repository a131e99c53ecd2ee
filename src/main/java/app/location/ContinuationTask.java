/*
 * Runs one step of a task chain: applies the continuation from the listener to the pending task,
 * then attaches the same listener to the task it returns. Exceptions thrown by the continuation go
 * into the listener's result through setException and are not propagated.
 */
package app.location;

final class ContinuationTask implements Runnable {
    final PendingTask continuation;
    final TaskChainListener task;

    ContinuationTask(TaskChainListener listener, PendingTask pendingTask) {
        this.task = listener;
        this.continuation = pendingTask;
    }

    @Override
    public final void run() {
        PendingTask options;
        try {
            options = (PendingTask) TaskChainListener.read(this.task).then(this.continuation);
        } catch (TaskExecutionException executionException) {
            // A TaskExecutionException that wraps an Exception is unwrapped, so the listener sees
            // the original cause; other causes, such as an Error, keep the wrapper.
            if (executionException.getCause() instanceof Exception) {
                TaskChainListener.write(this.task).setException((Exception) executionException.getCause());
                return;
            }
            TaskChainListener.write(this.task).setException(executionException);
            return;
        } catch (Exception exception) {
            TaskChainListener.write(this.task).setException(exception);
            return;
        }
        // A null continuation result is reported through onFailure, not setException.
        if (options == null) {
            this.task.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The listener is attached through write, read and addCancelListener, each with
        // ListenerExecutors.DIRECT.
        options.write(ListenerExecutors.DIRECT, this.task);
        options.read(ListenerExecutors.DIRECT, this.task);
        options.addCancelListener(ListenerExecutors.DIRECT, this.task);
    }
}
