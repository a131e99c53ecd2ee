/*
 * Forwards the start and stop callbacks of CalleeCallback one to one to a wrapped CalleeEvents
 * listener.
 */
package app.location;

final class CalleeListenerAdapter extends CalleeCallback {
    private final CalleeEvents.Listener listener;

    CalleeListenerAdapter(CalleeEvents.Listener listener) {
        this.listener = listener;
    }

    public final void onStart() {
        this.listener.onStart();
    }

    public final void onStop() {
        this.listener.onStop();
    }
}
