/*
 * Completes a TaskSource by passing a status result's status to TaskUtils.setResultOrApiException.
 * When the service reports that it has finished, it releases the client binder.
 */
package app.location;

final class ReadCallback extends FusedLocationProviderCallbackStub {
    final ClientBinder clientBinder;
    final TaskSource taskSource;

    ReadCallback(TaskSource taskSource, ClientBinder clientBinder) {
        this.taskSource = taskSource;
        this.clientBinder = clientBinder;
    }

    @Override
    public final void onFinished() {
        this.clientBinder.release();
    }

    @Override
    public final void onResult(StatusResult statusResult) {
        TaskUtils.setResultOrApiException(statusResult.getStatus(), this.taskSource);
    }
}
