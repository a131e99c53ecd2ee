/*
 * Unchecked exception with a fixed message for a lite protobuf message that lacks required fields;
 * the message argument is neither read nor stored.
 */
package app.location;

public final class MessageMissingFieldsException extends RuntimeException {
    public MessageMissingFieldsException(final com.google.protobuf.GeneratedMessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
