package app.location;

/**
 * A call policy of a service config (RetryPolicy).
 */
public interface Policy {
}
