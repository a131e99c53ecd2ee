package app.location;

/**
 * Error handling: a Reporter is told the exceptions a task threw (ExceptionForwardingRunnable).
 */
public final class ErrorHandling {
    /**
     * Implementations receive the exception itself; what they do with it is theirs.
     */
    public interface Reporter {
        void reportError(Exception exception);
    }
}
