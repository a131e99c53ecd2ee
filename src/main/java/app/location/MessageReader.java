/*
 * Bridges a wire-format field parser and a builder of unknown-field sets of type T. parseField
 * reads one tag, splits it into a field number and a wire type, and hands the decoded value to the
 * matching add method. Subclasses decide how builders, field sets and messages are stored, merged,
 * sized and written.
 */
package app.location;

import java.io.IOException;

abstract class MessageReader<T, B> {
    abstract void addBytes(B builder, int fieldNumber, RawBytes value);

    abstract void addFixed32(B builder, int fieldNumber, int value);

    abstract void addFixed64(B builder, int fieldNumber, long value);

    abstract void addMessage(B builder, int fieldNumber, T value);

    abstract void addVarint(B builder, int fieldNumber, long value);

    abstract T build(B builder);

    abstract void checkMessage(Object message);

    abstract T fromObject(Object message);

    abstract int getSerializedSize(T fields);

    abstract B getBuilder(Object message);

    abstract B newBuilder();

    abstract void setFields(Object message, T fields);

    abstract T merge(T target, T source);

    abstract void setBuilder(Object message, B builder);

    abstract int sizeOf(T fields);

    abstract void writeField(T fields, MessageWriter writer);

    abstract void writeTo(T fields, MessageWriter writer);

    MessageReader() {
    }

    /**
     * Returns true when a field was consumed and false on an end-group tag, which is what stops
     * the group loop below. The wire types follow protocol buffer numbering: 0 varint, 1 fixed
     * 64-bit, 2 length-delimited, 3 start group, 4 end group, 5 fixed 32-bit.
     */
    final boolean parseField(B builder, FieldReader parser) throws IOException {
        int tag = parser.getTag();
        int fieldNumber = WireTags.getFieldNumber(tag);
        switch (WireTags.getWireType(tag)) {
            case 0:
                addVarint(builder, fieldNumber, parser.readVarint());
                return true;
            case 1:
                addFixed64(builder, fieldNumber, parser.readFixed64());
                return true;
            case 2:
                addBytes(builder, fieldNumber, parser.readBytes());
                return true;
            case 3:
                // A group: read nested fields until the matching end-group tag.
                B group = newBuilder();
                int endGroupTag = WireTags.makeTag(fieldNumber, 4);
                // The recursion handles nested groups. The loop ends when readFieldNumber yields
                // Integer.MAX_VALUE or when a nested parseField returns false on an end-group tag.
                while (parser.readFieldNumber() != Integer.MAX_VALUE && parseField(group, parser)) {
                }
                // An end-group tag carrying a different field number fails this comparison, so the
                // partly built group is dropped and parsing aborts.
                if (endGroupTag == parser.getTag()) {
                    addMessage(builder, fieldNumber, build(group));
                    return true;
                }
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            case 4:
                // The end-group tag itself is not added to any builder.
                return false;
            case 5:
                addFixed32(builder, fieldNumber, parser.readFixed32());
                return true;
            default:
                throw new InvalidMessageException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
        }
    }
}
