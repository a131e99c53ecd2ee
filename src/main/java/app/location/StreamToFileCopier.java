/*
 * Copies an InputStream into a File through a 64 KiB buffer taken from the pool and released on
 * each exit path. read casts its data argument to InputStream and ignores the options. An
 * IOException while opening, reading or writing gives false; any other Throwable is rethrown after
 * the stream is closed and the buffer released.
 */
package app.location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamToFileCopier implements FileEncoder {
    private final LatLng pool;

    @Override
    public final boolean read(Object data, File file, GoogleSignInOptions options) {
        return copyStream((InputStream) data, file);
    }

    public StreamToFileCopier(LatLng pool) {
        this.pool = pool;
    }

    private boolean copyStream(InputStream inputStream, File file) {
        // This buffer belongs to the pool and goes back through release on each path below.
        byte[] buffer = this.pool.read(65536, byte[].class);
        OutputStream outputStream = null;
        boolean copied = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // Loops until read returns -1 at end of stream; each chunk writes only the bytes
                // actually read.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
        } catch (IOException ignored) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignoredOnClose) {
                }
            }
            this.pool.release(buffer);
            // copied is still false here, so an IOException returns false and may leave a partly
            // written file.
            return copied;
        } catch (Throwable throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignoredOnClose) {
                }
            }
            this.pool.release(buffer);
            throw throwable;
        }
        try {
            outputStream.close();
        } catch (IOException ignored) {
        }
        this.pool.release(buffer);
        return true;
    }
}
