/*
 * Keeps a shared table of lowercase hex digit bytes and reads one line from a byte source when the
 * index of its newline byte is already known.
 */
package app.location;

public final class LineReader {
    /**
     * Encoded once with TextEncoding.CHARSET; getHexDigits returns this same array, so a write
     * through it is seen by every caller.
     */
    private static final byte[] HEX_DIGITS;

    static {
        NullChecks.checkParameter("0123456789abcdef", "<this>");
        byte[] bytes = "0123456789abcdef".getBytes(TextEncoding.CHARSET);
        NullChecks.checkExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    public static final byte[] getHexDigits() {
        return HEX_DIGITS;
    }

    /**
     * newline is the offset of the newline byte, so readString takes the line text and skip then
     * consumes the terminator.
     */
    public static final String readLine(ByteSource readUtf8LineStrict, long newline) {
        String line;
        NullChecks.checkParameter(readUtf8LineStrict, "<this>");
        // A carriage return right before the newline is part of the line ending.
        if (newline > 0 && readUtf8LineStrict.getByte(newline - 1) == 13) {
            line = readUtf8LineStrict.readString(newline - 1);
            // Drops both the carriage return and the newline.
            readUtf8LineStrict.skip(2L);
        } else {
            line = readUtf8LineStrict.readString(newline);
            readUtf8LineStrict.skip(1L);
        }
        return line;
    }
}
