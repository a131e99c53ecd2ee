/*
 * Returns a new array holding length bytes of source, starting at offset, copied with
 * System.arraycopy.
 */
package app;

final class SystemByteArrayCopier implements ByteArrayCopier {
    @Override
    public final byte[] copyFrom(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }
}
