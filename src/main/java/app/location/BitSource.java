/*
 * Reads bit fields up to 32 bits wide from a byte array, taking bits from the high end of each
 * byte; pos is the current byte and bitOffset the bits already consumed from it.
 */
package app.location;

public final class BitSource {
    public int bitOffset;
    public int pos;
    public final byte[] buffer;
    public BitSource(byte[] buffer) {
        this.buffer = buffer;
    }
    // Reads the next i bits (1 to 32), most significant bit first.
    public final int readBits(int i) {
        int result = 0;
        // Rejects reads past the data: 3 bytes left with bitOffset 5 allow 24 - 5 = 19 bits.
        if (i <= 0 || i > 32 || i > (this.buffer.length - this.pos << 3) - this.bitOffset) {
            throw new IllegalArgumentException(String.valueOf(i));
        }
        if (this.bitOffset > 0) {
            int shift = 8 - this.bitOffset;
            int count = Math.min(i, shift);
            shift -= count;
            result = this.buffer[this.pos];
            i -= count;
            this.bitOffset += count;
            if (this.bitOffset == 8) {
                this.bitOffset = 0;

                int nextPos = this.pos + 1;
                this.pos = nextPos;
            }

            // Keeps count bits sitting shift places up, then moves them down: bitOffset 3, i 2
            // gives mask (255 >> 6) << 3 = 0x18.
            result = (result & 255 >> 8 - count << shift) >> shift;
        }
        if (i <= 0) {
            return result;
        } else {
            int remaining;
            for (remaining = i; remaining >= 8; remaining -= 8) {

                int next = (result << 8) | (this.buffer[this.pos] & 255);

                this.pos = this.pos + 1;
                result = next;
            }

            if (remaining <= 0) {
                return result;
            } else {
                int shift = 8 - remaining;
                // bitOffset is 0 at this point, so it ends equal to remaining.
                i = (result << remaining) | ((255 >> shift << shift & this.buffer[this.pos]) >> shift);

                this.bitOffset += remaining;

            }
            return i;
        }
    }
}
