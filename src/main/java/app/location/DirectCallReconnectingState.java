/*
 * Re-declares the inherited two-argument method, which returns Object and may throw any Throwable.
 */
package app.location;

public interface DirectCallReconnectingState<T> extends DirectCallConnectedState<T> {

    @Override
    Object RemoteActionCompatParcelizer(DirectCallClosingState<? super T> state, onLocalParticipantExited<?> exited) throws Throwable;
}
