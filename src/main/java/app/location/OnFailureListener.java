package app.location;

/**
 * Hears that a task failed, with the exception.
 */
public interface OnFailureListener {
    /**
     * Only the exception is passed; no partial result comes with it.
     */
    void onFailure(Exception exception);
}
