package app.location;

/**
 * The source an AddressComponentsConverter reads address components from.
 */
public interface AddressSource {
}
