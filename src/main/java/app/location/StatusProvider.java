package app.location;

/**
 * Looks up a status by name, with a value (NullStatusProvider answers null).
 */
public interface StatusProvider {
    /**
     * May return null when nothing is known for the name.
     */
    String getStatus(String name, String value);
}
