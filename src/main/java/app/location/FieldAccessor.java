/*
 * Implements the schema operations for unknown fields by casting the untyped arguments to
 * UnknownFieldData, or to LiteMessage where a message holder is expected. Fields are appended with
 * storeField under a tag that combines the field number with a protobuf wire type: 0 for varint, 1
 * for fixed64, 2 for length-delimited, 3 for group, 5 for fixed32. Reads and writes go through the
 * message's unknownFields reference, and getMutable swaps in a fresh instance before edits.
 */
package app.location;

final class FieldAccessor extends FieldSetSchema {
    @Override
    final int serializedSize(final Object message) {
        return ((UnknownFieldData) message).serializedSize();
    }

    @Override
    final Object merge(final Object message, final Object other) {
        final UnknownFieldData fields = (UnknownFieldData) message;
        final UnknownFieldData otherFields = (UnknownFieldData) other;
        // Merging an empty other, one equal to the default instance, returns the first argument
        // itself without building a new object.
        return otherFields.equals(UnknownFieldData.defaultInstance()) ? fields : UnknownFieldData.mergeOf(fields, otherFields);
    }

    @Override
    final void addVarint(final Object message, final int fieldNumber, final long value) {
        ((UnknownFieldData) message).storeField(WireTags.makeTag(fieldNumber, 0), value);
    }

    @Override
    final void addLengthDelimited(final Object message, final int wireTag, final ByteData value) {
        ((UnknownFieldData) message).storeField(WireTags.makeTag(wireTag, 2), value);
    }

    @Override
    final int serializedSizeAsMessageSet(final Object message) {
        final UnknownFieldData fields = (UnknownFieldData) message;
        // The size is memoized on the field data once computed.
        int cached = fields.memoizedSize;
        if (cached != -1) {
            return cached;
        }

        cached = 0;
        for (int i = 0; i < fields.count; i++) {
            final int tag = WireTags.fieldNumber(fields.tags[i]);
            // Each entry is cast to ByteData, so message-set sizing expects every stored value to
            // be length-delimited bytes.
            final ByteData value = (ByteData) fields.objects[i];
            cached += CodedOutput.messageSetExtensionSize(tag, value);
        }
        fields.memoizedSize = cached;
        return cached;
    }

    @Override
    final void setToMessage(final Object target, final Object other) {
        ((LiteMessage) target).unknownFields = (UnknownFieldData) other;
    }

    @Override
    final void writeAsMessageSet(final Object message, final FieldWriter output) {
        final UnknownFieldData fields = (UnknownFieldData) message;
        // Writers that ask for descending field order get the entries walked from last to first;
        // any other order walks them as stored.
        if (output.fieldOrder() == FieldWriter.FieldOrder.DESCENDING) {
            for (int i = fields.count - 1; i >= 0; --i) {
                output.writeMessageSetItem(WireTags.fieldNumber(fields.tags[i]), fields.objects[i]);
            }
        } else {
            for (int i = 0; i < fields.count; ++i) {
                output.writeMessageSetItem(WireTags.fieldNumber(fields.tags[i]), fields.objects[i]);
            }
        }
    }

    @Override
    final Object toImmutable(final Object message) {
        final UnknownFieldData fields = (UnknownFieldData) message;
        // Marks the field data read-only in place and returns the same object.
        fields.isMutable = false;
        return fields;
    }

    @Override
    final void addFixed32(final Object message, final int wireTag, final int value) {
        ((UnknownFieldData) message).storeField(WireTags.makeTag(wireTag, 5), value);
    }

    @Override
    final void addFixed64(final Object message, final int wireTag, final long value) {
        ((UnknownFieldData) message).storeField(WireTags.makeTag(wireTag, 1), value);
    }

    @Override
    final void addGroup(final Object target, final int wireTag, final Object child) {
        final UnknownFieldData fields = (UnknownFieldData) target;
        final UnknownFieldData childFields = (UnknownFieldData) child;
        // The child's field data is stored whole under the group wire type.
        fields.storeField(WireTags.makeTag(wireTag, 3), childFields);
    }

    @Override
    final void writeTo(final Object message, final FieldWriter output) {
        ((UnknownFieldData) message).writeTo(output);
    }

    @Override
    final void setToBuilder(final Object message, final Object value) {
        ((LiteMessage) message).unknownFields = (UnknownFieldData) value;
    }

    @Override
    final Object getMutable(final Object message) {
        final LiteMessage micro = (LiteMessage) message;
        UnknownFieldData unknownFields = micro.unknownFields;
        // The shared default instance is replaced by a new per-message one before it is returned,
        // so edits never touch the default.
        if (unknownFields == UnknownFieldData.defaultInstance()) {
            unknownFields = UnknownFieldData.newInstance();
            micro.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    @Override
    final Object getFromMessage(final Object message) {
        return ((LiteMessage) message).unknownFields;
    }

    @Override
    final void makeImmutable(final Object message) {
        ((LiteMessage) message).unknownFields.isMutable = false;
    }

    @Override
    final Object newInstance() {
        return UnknownFieldData.newInstance();
    }
}
