package app.location;

/**
 * Question of a certificate check (GoogleCertificatesApi).
 */
public final class CertificateRequest {
}
