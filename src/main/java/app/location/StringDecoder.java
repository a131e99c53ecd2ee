/*
 * Holds a static long key, set by initKey from the static initializer before any other use, and
 * uses it in decodeString to turn a char array and hash into a string. newBuilder,
 * appendPlaceholders and the initializer also update the static counter and cursor fields, each
 * reduced % 128 so they stay in 0..127.
 */
package app.location;

public final class StringDecoder {
    private static long key;
    private static int counter = 1;
    private static int cursor = 0;

    static {
        initKey();
        try {
            int end = counter + 63;
            cursor = end % 128;
            int end2 = end % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    public static StringBuilder newBuilder() {
        StringBuilder decodedSql = new StringBuilder();
        int end = counter + 59;
        cursor = end % 128;
        int end2 = end % 2;
        return decodedSql;
    }

    public static void appendPlaceholders(StringBuilder sb, int length) {
        int i = 0;
        int end = cursor + 109;
        counter = end % 128;
        int end2 = end % 2;
        for (; (i <= 0 ? 91 : 87) == 91; i++) {
            try {
                int end3 = cursor + 67;
                counter = end3 % 128;
                int end4 = end3 % 2;
            } catch (Exception e) {
                throw e;
            }
            sb.append("?");
        }
    }

    // XORs every char after the 4-char header with a header char and the key, then drops the header.
    private static String decodeString(int sqlHash, char[] data) {
        String str;
        // StringCipher.position and offset are static and shared, so the lock keeps concurrent
        // decodes from overwriting each other's loop index.
        synchronized (StringCipher.lock) {
            char[] xorDecode = StringCipher.prepareChars(key, data, sqlHash);
            StringCipher.position = 4;
            while (StringCipher.position < xorDecode.length) {
                StringCipher.offset = StringCipher.position - 4;
                // Example: at position 6 the char is XORed with header char 6 % 4 = 2 and with key
                // * 2, then narrowed to a char.
                xorDecode[StringCipher.position] = (char) (((xorDecode[StringCipher.position] ^ xorDecode[StringCipher.position % 4]) ^ (key * StringCipher.offset)));
                StringCipher.position++;
            }
            // A prepared array of n chars yields a string of n - 4.
            str = new String(xorDecode, 4, xorDecode.length - 4);
        }
        return str;
    }

    static void initKey() {
        key = 6218639890374491269L;
    }
}
