package app.location;

/**
 * Told the exception a task failed with (IgnoreErrorCallback drops it).
 */
interface ErrorCallback {
    /**
     * Takes any Exception, checked or unchecked, that the failed task threw.
     */
    void onError(Exception exception);
}
