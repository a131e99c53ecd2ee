/*
 * Completes the TaskSource with a value fixed at construction, leaving TaskUtils to decide the
 * outcome from the status. onFinished does nothing.
 */
package app.location;

final class ValueCallback extends FusedLocationProviderCallbackStub {
    final Object value;
    final TaskSource taskSource;

    ValueCallback(Object obj, TaskSource taskSource) {
        this.value = obj;
        this.taskSource = taskSource;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onResult(StatusResult statusResult) {
        TaskUtils.setResultOrApiException(statusResult.getStatus(), this.value, this.taskSource);
    }
}
