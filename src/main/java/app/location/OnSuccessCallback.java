package app.location;

public interface OnSuccessCallback<T> {
    /**
     * Generic over the result type; value is what the task produced.
     */
    void onSuccess(T value);
}
