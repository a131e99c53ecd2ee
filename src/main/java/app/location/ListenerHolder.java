package app.location;

/**
 * Holder of a listener that a ResultSource hands to its adapter.
 */
public final class ListenerHolder {
}
