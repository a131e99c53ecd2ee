package app.location;

/**
 * Address components that an AddressComponentsConverter makes from an AddressSource.
 */
public final class AddressComponents<T, Y> {
}
