package app.location;

/**
 * Told the count of ongoing calls when it changes (DirectCallLogListQuery).
 */
public abstract class CountListener {
    /**
     * Called each time the count of ongoing calls changes.
     */
    public abstract void onCountChanged(OngoingCallCount count);
}
