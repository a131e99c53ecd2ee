package app.location;

/**
 * The count of ongoing calls that a CountListener is told.
 */
public final class OngoingCallCount {
}
