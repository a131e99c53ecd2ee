package app;

/**
 * Copies a range of a byte array into a new array (SystemByteArrayCopier does it with System.arraycopy).
 */
interface ByteArrayCopier {
    /**
     * Returns a new array of length bytes from source starting at offset; offset 2 with length 3
     * copies source[2] to source[4].
     */
    byte[] copyFrom(byte[] source, int offset, int length);
}
