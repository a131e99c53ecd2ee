/*
 * Read-only indexed access to a byte sequence and its length.
 */
package app.location;

interface ByteSource {
    byte byteAt(int index);

    int size();
}
