package app.location;

/**
 * The failures RemoteRequest raises while it talks to the server.
 */
final class RequestErrors {
    private RequestErrors() {
    }

    /** The server answered with a status other than 200; the request task reports its code. */
    static final class HttpStatusException extends RuntimeException {
        /**
         * Unchecked, so it passes through code that declares no exceptions.
         */
        HttpStatusException(String message) {
            super(message);
        }
    }
}
