package app.location;

/**
 * Provides the handle a NoOpCloseable is made with.
 */
public interface HandleProvider {
}
