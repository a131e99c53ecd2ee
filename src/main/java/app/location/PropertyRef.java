package app.location;

/**
 * Reference to the property (column) a PropertyMapper maps from.
 */
public interface PropertyRef<T> {
}
