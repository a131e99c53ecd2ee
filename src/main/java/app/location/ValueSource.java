package app.location;

/**
 * A source of a value (ValueHolder holds a fixed one).
 */
public interface ValueSource {
}
