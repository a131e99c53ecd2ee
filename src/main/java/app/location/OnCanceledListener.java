package app.location;

/**
 * Hears that a task was canceled.
 */
public interface OnCanceledListener {
    /**
     * Takes no argument, so a listener cannot tell which task ended.
     */
    void onCanceled();
}
