package app.location;

/**
 * A converter that AdapterLookup picks by the type it supports (null for none).
 */
public interface TypeConverter {
    /**
     * Returns null when the converter supports no type.
     */
    Class<?> getSupportedType();
}
