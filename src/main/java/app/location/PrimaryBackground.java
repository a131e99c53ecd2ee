package app.location;

/**
 * Marker of a background (NullBackground, NullBackgroundSecond are none).
 */
public interface PrimaryBackground {
}
