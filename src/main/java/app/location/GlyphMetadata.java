/*
 * Reads one glyph record from a flat binary buffer. Each getter looks up its slot in the record's
 * offset table and, when the slot is present, reads at the record position plus that offset. A
 * missing field yields 0 or false. The codepoints live in a vector that is read by index and sized
 * by vectorLength.
 */
package app.location;

// Table accessors; a zero field offset means the field is absent.
public final class GlyphMetadata extends FlatData.Record {
    public final int getId() {
        int offset = fieldOffset(4);
        if (offset != 0) {
            return this.buffer.getInt(offset + this.position);
        }
        return 0;
    }

    public final boolean getStyleFlag() {
        int offset = fieldOffset(6);
        // The flag is stored as one byte, and any nonzero byte reads as true.
        return offset != 0 && this.buffer.get(offset + this.position) != 0;
    }

    public final short getAddedVersion() {
        int offset = fieldOffset(8);
        if (offset != 0) {
            return this.buffer.getShort(offset + this.position);
        }
        return 0;
    }

    public final short getWidth() {
        int offset = fieldOffset(12);
        if (offset != 0) {
            return this.buffer.getShort(offset + this.position);
        }
        return 0;
    }

    public final short getHeight() {
        int offset = fieldOffset(14);
        if (offset != 0) {
            return this.buffer.getShort(offset + this.position);
        }
        return 0;
    }

    public final int getCodepoint(int i) {
        int offset = fieldOffset(16);
        if (offset != 0) {
            // Elements are 4-byte ints, so element i sits at the vector start plus i*4; for
            // example, i = 3 reads at start + 12. Callers must keep i below vectorLength().
            return this.buffer.getInt(vectorStart(offset) + (i << 2));
        }
        return 0;
    }

    public final int vectorLength() {
        int offset = fieldOffset(16);
        if (offset != 0) {
            return lengthOfVector(offset);
        }
        return 0;
    }
}
