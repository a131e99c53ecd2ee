/*
 * Declares a mapping from a source object to a value for a given property reference.
 */
package app.location;

public interface PropertyMapper<T, V> {
    V map(T from, PropertyRef<?> column);
}
