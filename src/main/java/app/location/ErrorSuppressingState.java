/*
 * An EndpointIdleState whose handleFailure returns false for any throwable and does nothing else.
 */
package app.location;

public final class ErrorSuppressingState extends EndpointIdleState {
    public ErrorSuppressingState(CancellationSource cancellationSource) {
        super(cancellationSource);
    }

    @Override // app.location.EndpointIdleState
    public final boolean handleFailure(Throwable th) {
        return false;
    }
}
