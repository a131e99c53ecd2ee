package app.location;

/**
 * Told by a TimeoutThread that its time ran out.
 */
interface TimeoutCallback {
    /**
     * Called by a TimeoutThread once its time has run out.
     */
    void handleTimeout();
}
