package app.location;

/**
 * Empty listener.
 */
final class EmptyListener implements Listener {
}
