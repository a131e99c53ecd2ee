/*
 * Bridges result callbacks and task completion. An instance passes any incoming callback on to a
 * wrapped callback, handing it the stored entry. The static helpers complete a CompletionSource's
 * task from a Status: they succeed when the status code field is zero or below and fail otherwise.
 */
package o;

public final class CallbackDelegate implements PendingResult.ResultCallback {
    public ResultStore.Entry result;
    public PendingResult.ResultCallback delegate;

    public CallbackDelegate (ResultStore.Entry result, PendingResult.ResultCallback delegate) {
        this.result = result;
        this.delegate = delegate;
    }

    @Override
    public void onResult(PendingResult pendingResult) {
        // The incoming pendingResult is ignored; the delegate receives the entry captured at
        // construction.
        delegate.onResult(result);
    }

    public CallbackDelegate() {}

    public static void setResult(com.google.android.gms.common.api.Status status, CompletionSource<Void> source) {
        // A code of zero or less means success, e.g. 0 completes with null while 7 completes
        // exceptionally.
        if (status.initViewTreeOwners <= 0) {
            source.task.setResult(null);
        } else {
            ResultStatus exception = status.addContentView != null
                ? new StatusExceptionWithResult(status)
                : new ResultStatus(status);
            source.task.setException(exception);
        }
    }

    public static <ResultT> void setResultWithValue(com.google.android.gms.common.api.Status status, ResultT resultValue, CompletionSource<ResultT> source) {
        if (status.initViewTreeOwners <= 0) {
            source.task.setResult(resultValue);
        } else {
            ResultStatus exception = status.addContentView != null
                ? new StatusExceptionWithResult(status)
                : new ResultStatus(status);
            source.task.setException(exception);
        }
    }
}
