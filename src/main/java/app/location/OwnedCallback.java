package app.location;

/**
 * Task that, when run with the client state, reports a suspension to the callbacks.
 */
final class OwnedCallback extends StateTask {
    final DirectConnectionCallbacks callbacks;

    OwnedCallback(DirectConnectionCallbacks callbacks, ClientState state) {
        this.callbacks = callbacks;
        super(state);
    }

    @Override
    public final void execute() {
        // Passes suspension reason 1 each time it runs.
        this.callbacks.onSuspended(1);
    }
}
