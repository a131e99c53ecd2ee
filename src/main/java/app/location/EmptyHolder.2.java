package app.location;

/**
 * Holds no state.
 */
public final class EmptyHolder {}
