package app.location;

/**
 * Encodes bytes as upper-case hexadecimal text.
 */
final class ByteEncoding {
    private static final ByteEncoding INSTANCE = new ByteEncoding();
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteEncoding() {
    }

    static ByteEncoding getInstance() {
        return INSTANCE;
    }

    ByteEncoding encoder() {
        return this;
    }

    /**
     * Only the first length bytes are encoded; a length past the array throws.
     */
    String encode(byte[] bytes, int length) {
        StringBuilder builder = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            // The high nibble comes first. The & 0xf drops the sign bits, so byte -1 gives "FF".
            builder.append(DIGITS[(bytes[i] >> 4) & 0xf]).append(DIGITS[bytes[i] & 0xf]);
        }
        return builder.toString();
    }
}
