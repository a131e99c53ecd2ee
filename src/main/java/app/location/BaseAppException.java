package app.location;

/**
 * Base of the app exceptions (AppException): a message, a cause, or both.
 */
public class BaseAppException extends Exception {
    public BaseAppException(String message) {
        super(message);
    }

    public BaseAppException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * With only a cause, the message is the cause's toString.
     */
    public BaseAppException(Throwable cause) {
        super(cause);
    }
}
