/*
 * Contract for a serializable message. A message can write itself to an OutputStream or a
 * MessageOutput, report its encoded size, return its bytes as an array or ByteString, and supply
 * its parser. It also supplies builders that build a message or merge one from another message or
 * from input.
 */
package app.location;

import java.io.IOException;
import java.io.OutputStream;

public interface MessageLite extends MessageBase {

    void writeTo(OutputStream outputStream) throws MessageOutput.WriteException;

    void writeTo(MessageOutput output) throws MessageOutput.WriteException;

    int getSerializedSize();

    public interface Builder extends MessageBase, Cloneable {
        MessageLite build();

        MessageLite buildPartial();

        Builder mergeFrom(MessageLite messageLite);

        Builder mergeFrom(MessageInput input, ExtensionRegistry registry) throws IOException;

    }

    Parser<? extends MessageLite> getParserForType();

    byte[] toByteArray();

    ByteString toByteString();

    Builder toBuilder();

    Builder newBuilderForType();

}
