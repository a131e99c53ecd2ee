package app.location;

/**
 * Marker of the holders of activity callbacks (ActivityCallbackHolder).
 */
public interface ActivityCallbacks {
}
