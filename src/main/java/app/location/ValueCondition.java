/*
 * A single-method predicate that decides whether a value passes a condition.
 */
package app.location;

public interface ValueCondition<T> {
    boolean test(T value);
}
