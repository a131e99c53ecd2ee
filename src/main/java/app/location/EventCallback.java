package app.location;

/**
 * The screen's three event slots, fed by BaseActivity's action receiver.
 */
public interface EventCallback {
    /**
     * The slots take no arguments, so an event carries no data to the screen.
     */
    void onEventStarted();

    void onEventUpdated();

    void onEventFinished();
}
