package app.location;

/**
 * Credentials a channel is made with (TlsCredentialOptions).
 */
public abstract class CredentialOptions {
}
