package app.location;

/**
 * Told that the work it waits on completed (RoomDeleteCustomItemsResponse then cancels its timeout).
 */
public interface OnCompleteListener {
    /**
     * The argument is a SendBirdCall$Options, not a TaskResult or result value.
     */
    void onComplete(SendBirdCall$Options options);
}
