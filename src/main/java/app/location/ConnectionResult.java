package app.location;

/**
 * Result of a connection attempt to Google Play services, as a ResolutionRequest carries it.
 */
public final class ConnectionResult {
}
