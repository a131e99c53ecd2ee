/*
 * An unchecked exception whose message is the text of its attached failure info and which records
 * no stack frames.
 */
package app.location;

public final class ReconnectionFailure extends RuntimeException {
    private final transient FailureInfo companion;

    public ReconnectionFailure(FailureInfo companion) {
        this.companion = companion;
    }

    @Override // java.lang.Throwable
    public final String getLocalizedMessage() {
        return this.companion.toString();
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // This sets an empty trace and skips the stack walk, so thrown instances carry no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
