/*
 * Immutable holder for a frame's timestamp, rotation and sensor-to-buffer matrix; among the
 * methods shown only the timestamp has a getter, and tag-bundle and Exif requests throw
 * UnsupportedOperationException.
 */
package app.location;

import android.graphics.Matrix;

final class BitmapMetadata implements FrameMetadata.Info {

    final long timestamp;

    /**
     * Package-private with no getter here; BitmapImageProxy fills it from the packet.
     */
    final int rotationDegrees;

    final Matrix sensorToBufferTransform;

    BitmapMetadata(long timestamp, int rotationDegrees, Matrix sensorToBufferTransform) {
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }

    @Override
    public final CaptureTagBundle getTagBundle() {
        throw new UnsupportedOperationException("Custom ImageProxy does not contain TagBundle");
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final void populateExifData(ExifInfo.Builder imageProxyBuilder) {
        throw new UnsupportedOperationException("Custom ImageProxy does not contain Exif data.");
    }
}
