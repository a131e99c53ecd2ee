/*
 * Credential options subtype whose body only declares a three-value Mode enum.
 */
package app.location;

public final class TlsCredentialOptions extends CredentialOptions {

    public enum Mode {
        FAKE,
        MTLS,
        CUSTOM_MANAGERS
    }
}
