/*
 * A StateTask whose perform step reports a suspension, always with reason code 1, to the stored
 * callbacks.
 */
package app.location;

final class OwnedCallback extends StateTask {
    final DirectConnectionCallbacks callbacks;

    OwnedCallback(DirectConnectionCallbacks callbacks, ClientState state) {
        super(state);
        this.callbacks = callbacks;
    }

    @Override
    public final void perform() {
        this.callbacks.onSuspended(1);
    }
}
