/*
 * Immutable plane that returns the row stride, pixel stride and buffer it was built with; the
 * buffer is handed out as the same object, so its readers share one position.
 */
package app.location;

import java.nio.ByteBuffer;

final class BitmapPlane implements ImageFrame.Plane {

    final int rowStride;
    final int pixelStride;
    final ByteBuffer buffer;

    BitmapPlane(int rowStride, int pixelStride, ByteBuffer buffer) {
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
        this.buffer = buffer;
    }

    @Override
    public final int getRowStride() {
        return rowStride;
    }

    @Override
    public final int getPixelStride() {
        return pixelStride;
    }

    @Override
    public final ByteBuffer getBuffer() {
        return buffer;
    }
}
