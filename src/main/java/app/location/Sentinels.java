package app.location;

/**
 * Contains sentinel constants and shared buffer helpers.
 */
public final class Sentinels {

    /**
     * Indicates that there is no value
     */
    public static final Sentinel NO_VALUE = new Sentinel("NO_VALUE");

    public static MutableSharedBuffer createSharedBuffer(BufferMode mode) {
        return (MutableSharedBuffer) new SharedBuffer<>(1, 1, mode);
    }

    // The index wraps around by masking it with the array length minus one
    public static final Object getBufferAt(Object[] buffer, long index) {
        // The mask only wraps correctly when the buffer length is a power of two. For example,
        // length 8 and index 13 give 13 & 7 = 5.
        return buffer[buffer.length - 1 & (int) index];
    }

    public static final void setBufferAt(Object[] buffer, long index, Object value) {
        buffer[buffer.length - 1 & (int) index] = value;
    }

}
