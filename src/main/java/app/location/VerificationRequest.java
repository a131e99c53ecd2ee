package app.location;

/**
 * Caller verification question (GoogleCertificatesApi.verifyCaller).
 */
public final class VerificationRequest {
}
