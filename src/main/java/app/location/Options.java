package app.location;

/**
 * Marker of the options an API client is made with (BundleOptions).
 */
public interface Options {
}
