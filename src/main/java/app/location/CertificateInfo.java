package app.location;

/**
 * Answer of a certificate check (GoogleCertificatesApi).
 */
public final class CertificateInfo {
}
