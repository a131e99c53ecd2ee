package app.location;

/**
 * Marker of the callbacks that do nothing (EmptyBinding, EmptyCallback, UnusedCallback).
 */
public interface PlaceholderCallback {
}
