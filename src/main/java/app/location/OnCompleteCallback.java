package app.location;

public interface OnCompleteCallback<T> {
    /**
     * Receives the whole TaskResult, not just its value, to inspect it.
     */
    void onComplete(TaskResult<T> task);
}
