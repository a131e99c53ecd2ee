/*
 * Checked exception type; each constructor passes its message and cause unchanged to Exception.
 */
package app.location;

public final class LocationException extends Exception {

    public LocationException() {
        super();
    }

    public LocationException(final String message) {
        super(message);
    }

    public LocationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
