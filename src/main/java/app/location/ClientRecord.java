package app.location;

/**
 * Record of one connected API client that an ApiCall runs against.
 */
public final class ClientRecord {
}
