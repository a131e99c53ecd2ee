/*
 * Unchecked exception type, thrown with or without a detail message.
 */
package app.location;

public final class DecoderException extends RuntimeException {
    public DecoderException() {
    }

    public DecoderException(String str) {
        super(str);
    }
}
