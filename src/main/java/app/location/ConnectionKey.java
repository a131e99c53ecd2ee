package app.location;

/**
 * Key of the connection a pending call (ResultHolder) belongs to.
 */
final class ConnectionKey {
}
