/*
 * Reads a list record from the same flat buffer format: an int value plus a vector of references
 * to glyph metadata records, read by index.
 */
package app.location;

public final class GlyphMetadataList extends FlatData.Record {
    public final int getValue() {
        int offset = fieldOffset(4);
        if (offset != 0) {
            return this.buffer.getInt(offset + this.position);
        }
        return 0;
    }

    // Points the given object at element i, or returns null when the list is absent.
    public final GlyphMetadata getElement(GlyphMetadata metadata, int i) {
        int offset = fieldOffset(6);
        if (offset != 0) {
            // Each entry is a 4-byte reference that indirect resolves to an element's position.
            // The passed object is re-pointed rather than copied, so reusing it changes earlier
            // results.
            metadata.init(indirect(vectorStart(offset) + (i << 2)), this.buffer);
        } else {
            metadata = null;
        }
        return metadata;
    }

    public final int listLength() {
        int offset = fieldOffset(6);
        if (offset != 0) {
            return lengthOfVector(offset);
        }
        return 0;
    }
}
