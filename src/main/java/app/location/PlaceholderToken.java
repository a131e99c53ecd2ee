/*
 * Stateless type for the sixth parameter of GoogleCertificatesResult's failure constructor.
 */
package app.location;

public final class PlaceholderToken {
}
