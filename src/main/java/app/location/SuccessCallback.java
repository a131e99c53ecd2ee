/*
 * Completes the stored TaskSource from a ResultWrapper's status, with the whole result wrapped in
 * a ResultForwarder as the value.
 */
package app.location;

final class SuccessCallback extends ResultCallbackBase {
    final TaskSource taskSource;

    SuccessCallback(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onSuccess(ResultWrapper result) {
        TaskUtils.setResultOrApiException(result.getStatus(), new ResultForwarder(result), this.taskSource);
    }
}
