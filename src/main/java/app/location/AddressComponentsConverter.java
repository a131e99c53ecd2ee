/*
 * Defines a converter that turns an address source into address components typed by T and Y.
 */
package app.location;

public interface AddressComponentsConverter<T, Y> {
    AddressComponents<T, Y> convert(AddressSource source);
}
