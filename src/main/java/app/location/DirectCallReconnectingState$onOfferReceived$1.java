package app.location;

/**
 * Read-only wrapper: exposes the delegate only through StateFlow, so callers cannot
 * cast back to a writable type.
 */
public final class DirectCallReconnectingState$onOfferReceived$1<T> implements StateFlow<T>, setPrimaryBackground<T> {

    private final StateFlow<T> read;

    public DirectCallReconnectingState$onOfferReceived$1(StateFlow<? extends T> onOtherDeviceAccepted) {
        // Unchecked cast is sound because the wrapper only produces T values, never consumes them.
        this.read = (StateFlow<T>) onOtherDeviceAccepted;
    }

    @Override
    public final Object RemoteActionCompatParcelizer(DirectCallClosingState<? super T> state, onLocalParticipantExited<?> exited) throws Throwable {
        // Forwards unchanged, including any Throwable thrown by the delegate.
        return this.read.RemoteActionCompatParcelizer(state, exited);
    }

    @Override
    public final T _access$001_4() {
        return this.read._access$001_4();
    }
}
