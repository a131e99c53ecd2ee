package app.location;

/**
 * The service tier a BatchRequest asks for.
 */
public final class ServiceTier {
}
