package app.location;

/**
 * Read-only wrapper: exposes the delegate only through onOtherDeviceAccepted, so callers cannot
 * cast back to a writable type.
 */
public final class DirectCallReconnectingState$onOfferReceived$1<T> implements onOtherDeviceAccepted<T>, setPrimaryBackground<T> {

    private final onOtherDeviceAccepted<T> read;

    public DirectCallReconnectingState$onOfferReceived$1(onOtherDeviceAccepted<? extends T> onOtherDeviceAccepted) {
        // Unchecked cast is sound because the wrapper only produces T values, never consumes them.
        this.read = (onOtherDeviceAccepted<T>) onOtherDeviceAccepted;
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
