/*
 * Exposes a ByteQueue through the AbstractBufferSource interface, turning the queue's EOFException
 * into IndexOutOfBoundsException so callers see one failure type. Reads, skips and writes go
 * straight to the queue, so the queue is consumed as data is taken. readSlice fills a new queue
 * with bytes taken from this source through writeFrom and wraps it in another adapter, and close
 * calls read on the queue.
 */
package app.location;

import java.io.EOFException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

final class BufferSourceAdapter extends AbstractBufferSource {
    private final ByteQueue source;

    BufferSourceAdapter(ByteQueue queue) {
        this.source = queue;
    }

    @Override // app.location.AbstractBufferSource
    public final void readInto(ByteBuffer byteBuffer) {
        throw new UnsupportedOperationException();
    }

    @Override // app.location.AbstractBufferSource
    public final int readableBytes() {
        return (int) this.source.size();
    }

    @Override // app.location.AbstractBufferSource
    public final int read() {
        try {
            // Masking with 255 maps the signed byte to the range 0..255, so a byte of -1 is
            // returned as 255 rather than as a negative value.
            return this.source.readByte() & 255;
        } catch (EOFException e) {
            throw new IndexOutOfBoundsException(e.getMessage());
        }
    }

    @Override // app.location.AbstractBufferSource
    public final void skipBytes(int i) {
        try {
            this.source.skip((long) i);
        } catch (EOFException e) {
            throw new IndexOutOfBoundsException(e.getMessage());
        }
    }

    @Override // app.location.AbstractBufferSource
    public final void readBytes(byte[] bytes, int offset, int length) {
        // readAvailable may return fewer bytes than asked, so the loop moves offset forward and
        // shrinks length until every byte is read; a count of -1 means the queue ran dry, and the
        // error reports how many bytes were still missing.
        while (length > 0) {
            int count = this.source.readAvailable(bytes, offset, length);
            if (count == -1) {
                StringBuilder sb = new StringBuilder("EOF trying to read ");
                sb.append(length);
                sb.append(" bytes");
                throw new IndexOutOfBoundsException(sb.toString());
            }
            length -= count;
            offset += count;
        }
    }

    @Override // app.location.AbstractBufferSource
    public final void write(OutputStream outputStream, int i) {
        this.source.write(outputStream, i);
    }

    @Override // app.location.AbstractBufferSource
    public final BufferSource readSlice(int i) {
        ByteQueue queue = new ByteQueue();
        // The slice gets its own queue of i bytes, so readers of the returned source work on that
        // queue and not on this one.
        queue.writeFrom(this.source, i);
        return new BufferSourceAdapter(queue);
    }

    @Override // app.location.AbstractBufferSource
    public final void close() {
        this.source.read();
    }
}
