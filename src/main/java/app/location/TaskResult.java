package app.location;

/**
 * A finished task: each listener added gets its result or its failure at once.
 */
public final class TaskResult<T> {
    private final T result;
    private final Exception exception;

    public TaskResult(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Listeners run at once on the calling thread. Only the exception decides success, so a null
     * result without an exception still counts as success.
     */
    public TaskResult<T> addOnSuccess(OnSuccessCallback<? super T> callback) {
        if (exception == null) {
            callback.onSuccess(result);
        }
        return this;
    }

    public TaskResult<T> addOnFailure(OnFailureCallback callback) {
        if (exception != null) {
            callback.onFailure(exception);
        }
        return this;
    }

    public TaskResult<T> addOnComplete(OnCompleteCallback<T> callback) {
        callback.onComplete(this);
        return this;
    }
}
