/*
 * Copies a failed task's exception into the stored TaskSource. Successful results are ignored, so
 * that source must be completed elsewhere.
 */
package app.location;

public final class ErrorForwardingCallback implements CompletionListener {
    public final TaskSource taskSource;

    @Override
    public final void onComplete(TaskResult taskResult) {
        TaskSource source = this.taskSource;
        int i = LocationServiceClient.clientFlag;
        if (!taskResult.isSuccessful()) {
            Exception exception = taskResult.getException();
            // If a failed task carries no exception, getClass() throws NullPointerException before
            // setException is reached.
            exception.getClass();
            source.setException(exception);
        }
    }

    public ErrorForwardingCallback(TaskSource source) {
        this.taskSource = source;
    }
}
