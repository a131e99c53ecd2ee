/*
 * Base for builders that fill themselves from serialized bytes. The byte-array overloads wrap a
 * range of the array in a CodedInputStream and pass it through mergeFromInput to the subclass's
 * abstract stream mergeFrom. They then check the last tag and return the builder itself, while
 * clone defers to cloneBuilder.
 */
package app.location;

import java.io.IOException;

public abstract class AbstractMessageBuilder<MessageType extends Message<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLite {
    public abstract BuilderType mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    public abstract BuilderType cloneBuilder();

    private String readingErrorMessage(String type) {
        return "Reading " + getClass().getName() + " from a " + type + " threw an IOException (should never happen).";
    }

    @Override
    public final MessageLite mergeFrom(byte[] input) {
        // A null array fails here with NullPointerException when its length is read, before any
        // parsing starts.
        return mergeFrom(input, 0, input.length);
    }

    @Override
    public final MessageLite mergeFrom(byte[] input, ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, 0, input.length, extensionRegistry);
    }

    /**
     * Both array overloads call this hook rather than the abstract mergeFrom, so overriding it
     * changes every byte-array merge.
     */
    public MessageLite mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    // Reads length bytes of the input starting at offset.
    public BuilderType mergeFrom(byte[] input, int offset, int length) {
        try {
            // Reading starts at offset; length limits how many bytes are read.
            CodedInputStream input2 = CodedInputStream.newInstance(input, offset, length, false);
            // No extensions are recognized on this path; the four-argument overload takes a
            // caller's registry.
            mergeFromInput(input2, ExtensionRegistryLite.EMPTY_REGISTRY);
            // Requires the last tag read to be 0, so a parse that stopped on any other tag fails
            // instead of returning.
            input2.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            // Parse errors escape as the original exception, unwrapped, although no checked
            // exception is declared.
            throw sneakyThrow(e);
        } catch (IOException e2) {
            // Any other IOException is wrapped, with a message naming the concrete builder class.
            RuntimeException runtimeException = new RuntimeException(readingErrorMessage("byte array"), e2);
            throw runtimeException;
        }
        return (BuilderType) this;
    }

    // Reads length bytes of the input starting at offset.
    public BuilderType mergeFrom(byte[] input, int offset, int length, ExtensionRegistryLite extensionRegistry) {
        try {
            CodedInputStream input2 = CodedInputStream.newInstance(input, offset, length, false);
            mergeFromInput(input2, extensionRegistry);
            input2.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw sneakyThrow(e);
        } catch (IOException e2) {
            RuntimeException runtimeException = new RuntimeException(readingErrorMessage("byte array"), e2);
            throw runtimeException;
        }
        return (BuilderType) this;
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
