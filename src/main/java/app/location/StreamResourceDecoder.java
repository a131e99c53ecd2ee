/*
 * Decodes an InputStream into a Bitmap resource through BitmapDecoder. The stream is used as is
 * when it is already a BufferedStream, otherwise wrapped in one backed by the byte pool. A
 * PoolEntry is borrowed from a shared queue to wrap the stream for reading and to carry any
 * IOException; ExceptionCallback rethrows that exception when decoding completes. Afterwards the
 * entry is cleared and returned to the queue, and the buffered stream is released only if this
 * class created it.
 */
package app.location;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class StreamResourceDecoder implements ResourceDecoder {
    private final BitmapDecoder decoder;
    private final ByteArrayPool bytePool;

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // The cast fails with ClassCastException for any non-stream source, even though handles
        // accepts everything.
        InputStream stream = (InputStream) source;
        return decodeStream(stream, width, height, options);
    }

    public StreamResourceDecoder(BitmapDecoder downsampler, ByteArrayPool byteArrayPool) {
        decoder = downsampler;
        bytePool = byteArrayPool;
    }

    private Resource<Bitmap> decodeStream(InputStream is, int width, int height, DecodeOptions options)
            throws IOException {
        final BufferedStream bufferedStream;
        final boolean ownsBufferedStream;

        // Ownership decides cleanup: a stream passed in by the caller is left for the caller to
        // release.
        if (is instanceof BufferedStream) {
            bufferedStream = (BufferedStream) is;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new BufferedStream(is, bytePool);
            ownsBufferedStream = true;
        }

        final PoolEntry entry = PoolEntry.obtain(bufferedStream);
        PooledEntryReader pooledReader = new PooledEntryReader(entry);
        ExceptionCallback callbacks = new ExceptionCallback(bufferedStream, entry);

        try {
            ImageReaders.ReadWrapper readWrapper = new ImageReaders.ReadWrapper(pooledReader, decoder.bitmapPool, decoder.decodeFormat);
            return decoder.decode(readWrapper, width, height, options, callbacks);
        } finally {
            // Clearing the fields before pooling keeps the next borrower from seeing this decode's
            // exception or stream.
            entry.exception = null;
            entry.stream = null;
            Queue<PoolEntry> poolQueue = PoolEntry.pool;
            // The pool is a static queue shared by all decoders, so offering is synchronized on
            // it.
            synchronized (poolQueue) {
                poolQueue.offer(entry);
            }
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        return true;
    }

    // Inner callback receiver
    static final class ExceptionCallback implements BitmapDecoder.Callbacks {
        private final BufferedStream stream;
        private final PoolEntry entry;

        ExceptionCallback(BufferedStream stream, PoolEntry entry) {
            this.stream = stream;
            this.entry = entry;
        }

        @Override
        public final void onBoundsDecoded() {
            synchronized (stream) {
                // Once the bounds are known, the mark limit is raised to the full buffer length,
                // under the stream's own lock.
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public final void onDecodeComplete(Target recycle, Bitmap bitmap) {
            try {
                IOException ioException = entry.exception;
                if (ioException != null) {
                    // A bitmap produced alongside a read failure is handed back to the recycle
                    // target before the exception propagates.
                    if (bitmap != null) {
                        recycle.put(bitmap);
                    }
                    throw ioException;
                }
            } catch (Throwable thrown) {
                // The caught throwable, including the checked IOException, leaves a method that
                // declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is erased, so this cast is unchecked and the original throwable propagates
            // unchanged.
            throw (T) thrown;
        }
    }
}
