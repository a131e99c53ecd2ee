/*
 * Holds protocol buffer fields that a message did not recognize, as parallel arrays of raw tags
 * and boxed values that grow like an array list. Fields are appended through storeField or
 * mergeFrom only while the set is mutable; makeImmutable freezes it, and the shared empty instance
 * starts out frozen. The serialized size is computed once and cached. writeTo walks the fields
 * forwards or backwards according to the writer's field order, recursing into nested groups.
 */
package app.location;

import java.util.Arrays;

public final class UnknownFields {
    /**
     * Shared zero-field instance; it is immutable, so storeField, or mergeFrom with a non-empty
     * argument, throws UnsupportedOperationException on it.
     */
    private static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);
    private int count;
    private boolean isMutable;
    /**
     * A value of -1 means the size is not yet computed; both size methods fill and read this one
     * field.
     */
    private int memoizedSize = -1;
    /**
     * Each tag packs the field number above the low three bits, which hold the wire type. Tags and
     * values share indexes, and only the first count entries are live.
     */
    private int[] tags;
    /**
     * The value's class follows the wire type: Long for 0 and 1, ByteData for 2, a nested
     * UnknownFields for 3, and Integer for 5.
     */
    private Object[] values;

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // For example, tag 18 gives field 2 with wire type 2, which is length-delimited.
            int fieldNumber = tag >>> 3;
            // The low three bits of a tag hold the wire type.
            switch (tag & 7) {
                case 0:
                    total += CodedOutput.varintFieldSize(fieldNumber, ((Long) this.values[index]).longValue());
                    break;
                case 1:
                    total += CodedOutput.fixed64FieldSize(fieldNumber, ((Long) this.values[index]).longValue());
                    break;
                case 2:
                    total += CodedOutput.bytesFieldSize(fieldNumber, (ByteData) this.values[index]);
                    break;
                case 3:
                    // A group carries a start tag and an end tag of equal size plus its nested
                    // fields, hence the doubled tag size.
                    total += (CodedOutput.tagSize(fieldNumber) << 1) + ((UnknownFields) this.values[index]).getSerializedSize();
                    break;
                case 5:
                    total += CodedOutput.fixed32FieldSize(fieldNumber, ((Integer) this.values[index]).intValue());
                    break;
                default:
                    // Wire types 4, 6 and 7 fall through to this error.
                    throw new IllegalStateException(ParseErrors.invalidWireType());
            }
        }
        this.memoizedSize = total;
        return total;
    }

    /**
     * Sizes every field as a message-set item keyed by its field number and treats each value as
     * ByteData, so it suits only sets whose values are all ByteData.
     */
    public final int getSerializedSizeAsMessageSetItem() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            total += CodedOutput.messageSetItemSize(this.tags[index] >>> 3, (ByteData) this.values[index]);
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public final int hashCode() {
        int fieldCount = this.count;
        int[] tagArray = this.tags;
        int valueHash = 17;
        int tagHash = 17;
        for (int index = 0; index < fieldCount; index++) {
            tagHash = (tagHash * 31) + tagArray[index];
        }
        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valueHash = (valueHash * 31) + valueArray[index].hashCode();
        }
        return ((((fieldCount + 527) * 31) + tagHash) * 31) + valueHash;
    }

    public static UnknownFields getEmpty() {
        return EMPTY;
    }

    final UnknownFields mergeFrom(UnknownFields fields) {
        // Any zero-count set equals EMPTY, so merging an empty set is a no-op that needs no
        // mutability, even on a frozen receiver.
        if (fields.equals(EMPTY)) {
            return this;
        }
        checkMutable();
        int newCount = this.count + fields.count;
        ensureCapacity(newCount);
        // Appends the other set's fields after the current ones, keeping their order; the other
        // set's arrays are only read.
        System.arraycopy(fields.tags, 0, this.tags, this.count, fields.count);
        System.arraycopy(fields.values, 0, this.values, this.count, fields.count);
        this.count = newCount;
        return this;
    }

    /**
     * Builds a new mutable set holding the first set's fields followed by the second's; neither
     * input is changed, and neither needs to be mutable.
     */
    static UnknownFields concat(UnknownFields fields, UnknownFields fields2) {
        int newCount = fields.count + fields2.count;
        int[] newTags = Arrays.copyOf(fields.tags, newCount);
        System.arraycopy(fields2.tags, 0, newTags, fields.count, fields2.count);
        Object[] newValues = Arrays.copyOf(fields.values, newCount);
        System.arraycopy(fields2.values, 0, newValues, fields.count, fields2.count);
        return new UnknownFields(newCount, newTags, newValues, true);
    }

    static UnknownFields newInstance() {
        return new UnknownFields();
    }

    private UnknownFields() {
        // Starts with room for eight fields.
        this(0, new int[8], new Object[8], true);
    }

    private UnknownFields(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    private final void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    private final void ensureCapacity(int capacity) {
        int[] tagArray = this.tags;
        // Grows both arrays together to the larger of the requested capacity and 1.5 times the
        // current count, and never below eight. For example, a count of 8 with a request for 9
        // gives a grown size of 12, so both arrays become length 12.
        if (capacity > tagArray.length) {
            int current = this.count;
            int grown = current + (current / 2);
            if (grown >= capacity) {
                capacity = grown;
            }
            if (capacity < 8) {
                capacity = 8;
            }
            this.tags = Arrays.copyOf(tagArray, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    /**
     * Freezing is one-way; no method here sets isMutable back to true.
     */
    public final void makeImmutable() {
        if (this.isMutable) {
            this.isMutable = false;
        }
    }

    final void print(StringBuilder sb, int indent) {
        for (int index = 0; index < this.count; index++) {
            // Prints each field under its field number only, with the wire type stripped.
            TextFormatter.printField(sb, indent, String.valueOf(this.tags[index] >>> 3), this.values[index]);
        }
    }

    /**
     * Appends one raw tag and its value after the current fields, growing the arrays when full.
     */
    final void storeField(int tag, Object value) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int position = this.count;
        tagArray[position] = tag;
        this.values[position] = value;
        this.count = position + 1;
    }

    final void writeAllTo(FieldWriter writer) throws CodedOutput.WriteException {
        // Writes every field as a message-set item, from last to first when the writer's order is
        // 2 and from first to last otherwise.
        if (writer.fieldOrder() == 2) {
            for (int index = this.count - 1; index >= 0; index--) {
                writer.writeMessageSetItem(this.tags[index] >>> 3, this.values[index]);
            }
            return;
        }
        for (int index = 0; index < this.count; index++) {
            writer.writeMessageSetItem(this.tags[index] >>> 3, this.values[index]);
        }
    }

    private static void writeField(int tag, Object value, FieldWriter writer) throws CodedOutput.WriteException {
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                writer.writeVarint(fieldNumber, ((Long) value).longValue());
                return;
            case 1:
                writer.writeFixed64(fieldNumber, (Long) value);
                return;
            case 2:
                writer.writeBytes(fieldNumber, (ByteData) value);
                return;
            case 3:
                // Group markers are written in the order the writer emits fields.
                if (writer.fieldOrder() == 1) {
                    writer.writeStartGroup(fieldNumber);
                    ((UnknownFields) value).writeTo(writer);
                    writer.writeEndGroup(fieldNumber);
                    return;
                }
                // In the other order the end marker comes first and the start marker last,
                // matching the last-to-first field walk in writeTo.
                writer.writeEndGroup(fieldNumber);
                ((UnknownFields) value).writeTo(writer);
                writer.writeStartGroup(fieldNumber);
                return;
            case 5:
                writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
                return;
            default:
                throw new RuntimeException(ParseErrors.invalidWireType());
        }
    }

    public final void writeTo(FieldWriter writer) throws CodedOutput.WriteException {
        // An empty set writes nothing, whatever the order.
        if (this.count != 0) {
            if (writer.fieldOrder() == 1) {
                for (int index = 0; index < this.count; index++) {
                    writeField(this.tags[index], this.values[index], writer);
                }
                return;
            }
            // Any order other than 1 writes the fields from last to first.
            for (int index = this.count - 1; index >= 0; index--) {
                writeField(this.tags[index], this.values[index], writer);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields fields = (UnknownFields) obj;
        // Two sets are equal only with the same count, identical tags at the same positions and
        // pairwise equal values; order matters, and mutability is ignored.
        int fieldCount = this.count;
        if (fieldCount == fields.count) {
            int[] tagArray = this.tags;
            int[] otherTags = fields.tags;
            int index = 0;
            while (true) {
                if (index >= fieldCount) {
                    Object[] valueArray = this.values;
                    Object[] otherValues = fields.values;
                    int valueIndex = 0;
                    while (valueIndex < this.count) {
                        if (!valueArray[valueIndex].equals(otherValues[valueIndex])) {
                            return false;
                        }
                        valueIndex++;
                    }
                    return true;
                } else if (tagArray[index] != otherTags[index]) {
                    return false;
                } else {
                    index++;
                }
            }
        } else {
            return false;
        }
    }
}
