package app.location;

/**
 * A sequence of values of one type (LongSequence).
 */
public interface Sequence<T> {
}
