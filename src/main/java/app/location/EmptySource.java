/*
 * LogSource with no data: every read returns -1, meaning end of stream, and close does nothing.
 */
package app.location;

import okio.Buffer;

final class EmptySource implements LogSource {
    EmptySource() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final long readInto(Buffer sink, long byteCount) {
        return -1;
    }
}
