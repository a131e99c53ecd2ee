/*
 * Single-method interface that produces a value of type T on each call to get.
 */
package app.location;

public interface ValueSupplier<T> {
    T get();
}
