package app.location;

/**
 * Hears that a task succeeded, with its result.
 */
public interface OnSuccessListener<T> {
    /**
     * Generic over the result type; result is what the task produced.
     */
    void onSuccess(T result);
}
