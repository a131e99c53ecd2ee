/*
 * Forwards each int result to the stored listener. The owner argument is not kept.
 */
package app.location;

public final class IntCallbackAdapter extends IntCallback {
    final CallbackOwner.Listener listener;

    @Override
    public final void onResult(int value) {
        this.listener.onValue(value);
    }

    public IntCallbackAdapter(CallbackOwner owner, CallbackOwner.Listener listener) {
        super();
        this.listener = listener;
    }
}
