/*
 * Generic supplier interface: provide() returns a value of type V.
 */
package app.location;

public interface ValueProvider<V> {
    V provide();
}
