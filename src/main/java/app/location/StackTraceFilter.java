package app.location;

/**
 * Shortens a stack trace before it is reported (StackTraceFilterChain runs several, then trims).
 */
public interface StackTraceFilter {
    /**
     * Returns the frames to keep, which may be a new, shorter array.
     */
    StackTraceElement[] filter(StackTraceElement[] stackTraceElements);
}
