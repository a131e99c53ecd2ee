package app.location;

/**
 * Base of NoValue, the value of nothing.
 */
public abstract class DirectCall2 {
}
