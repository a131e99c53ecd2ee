package app.location;

/**
 * A callee's events: a Listener hears it start and stop.
 */
final class CalleeEvents {
    /**
     * An implementer must supply both methods, because neither has a default body.
     */
    interface Listener {
        void onStart();

        void onStop();
    }
}
