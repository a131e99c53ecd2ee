package app.location;

/**
 * A takeout choice that a TakeoutView shows and sets.
 */
public final class TakeoutOption {
}
