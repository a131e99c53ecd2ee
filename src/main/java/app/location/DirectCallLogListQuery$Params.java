package app.location;

/**
 * Cleared with a tag, message, payload and time by ClearRunnable.
 */
interface DirectCallLogListQuery$Params {
    /**
     * Called with all four parts of one entry at once, the time last.
     */
    void clear(String tag, String message, Object payload, long timestamp);
}
