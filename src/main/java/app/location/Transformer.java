/*
 * Declares a function that converts one value of type T into a value of type R.
 */
package app.location;

public interface Transformer<T, R> {
    R apply(T value);
}
