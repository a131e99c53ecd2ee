package app.location;

/**
 * Marker type with no members. It only tags classes that implement it.
 */
public interface MarkerInterface {
}
