/*
 * App exception type that forwards a message, a cause, or both to its base class.
 */
package app.location;

public final class AppException extends BaseAppException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
