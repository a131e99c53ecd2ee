package app.location;

/**
 * The count a CallCountListener is told.
 */
public final class CallCountEvent {
}
