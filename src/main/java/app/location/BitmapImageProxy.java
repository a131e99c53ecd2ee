/*
 * Wraps an ARGB_8888 bitmap as a one-plane image frame backed by a direct byte buffer. The public
 * constructor takes the bitmap, crop rect, rotation, sensor transform and capture timestamp from
 * an ImagePacket. The middle constructor copies the pixels into a new direct buffer, and the
 * innermost one stores the sizes and builds the metadata and plane. The planes array also serves
 * as the open flag: close sets it to null, and each public accessor first calls checkNotClosed
 * under the lock. Any use after close, a second close included, therefore throws
 * IllegalStateException.
 */
package app.location;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class BitmapImageProxy implements ImageFrame {

    /**
     * Every accessor and close synchronize on this private object rather than on the instance.
     */
    private final Object lock = new Object();
    private final int width;
    private final int height;
    private final Rect cropRect;
    private final FrameMetadata.Info metadata;

    // guarded by "lock".
    private ImageFrame.Plane[] planes;

    private BitmapImageProxy(ByteBuffer buffer, int width, int height, Rect cropRect,
                             int rotationDegrees, Matrix sensorToBufferTransform, long timestamp) {
        this.width = width;
        this.height = height;
        this.cropRect = cropRect;
        this.metadata = new BitmapMetadata(timestamp, rotationDegrees, sensorToBufferTransform);
        ((Buffer) buffer).rewind();
        // ARGB_8888 uses four bytes per pixel, so the pixel stride is 4 and the row stride is 4 ×
        // width; a 100-pixel-wide bitmap reports 400.
        this.planes =
                new ImageFrame.Plane[]{new BitmapPlane(4 * width, 4, buffer)};
    }

    public BitmapImageProxy(ImagePacket<Bitmap> bitmap) {
        this(bitmap.getData(), bitmap.getCropRect(), bitmap.getRotationDegrees(),
                bitmap.getSensorToBufferTransform(), bitmap.getCaptureResult().getTimestamp());
    }

    private BitmapImageProxy(Bitmap bitmap, Rect cropRect, int rotationDegrees,
                             Matrix sensorToBufferTransform, long timestamp) {
        this(toDirectBuffer(bitmap), bitmap.getWidth(), bitmap.getHeight(), cropRect, rotationDegrees,
                sensorToBufferTransform, timestamp);
    }

    /**
     * Any other config is rejected with IllegalArgumentException before allocating; the buffer is
     * sized by getAllocationByteCount and rewound so readers start at position 0.
     */
    private static ByteBuffer toDirectBuffer(Bitmap bitmap) {
        boolean permitted = bitmap.getConfig() == Bitmap.Config.ARGB_8888;
        if (!permitted) {
            throw new IllegalArgumentException(
                    "Only accept Bitmap with ARGB_8888 format for now.");
        }

        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getAllocationByteCount());
        BitmapBufferUtil.copyBitmapToBuffer(bitmap, buffer, bitmap.getRowBytes());
        ((Buffer) buffer).rewind();
        return buffer;
    }


    @Override
    public final void close() {
        synchronized (lock) {
            checkNotClosed();
            planes = null;
        }
    }


    @Override
    public final void setCropRect(Rect newCropRect) {
        synchronized (lock) {
            checkNotClosed();
            // A null rect is ignored; otherwise its values are copied into the stored Rect, which
            // is the same object the constructor received.
            if (newCropRect != null) {
                cropRect.set(newCropRect);
            }
        }
    }

    @Override
    public final int getFormat() {
        synchronized (lock) {
            checkNotClosed();
            return 1;
        }
    }


    @Override
    public final int getHeight() {
        synchronized (lock) {
            checkNotClosed();
            return height;
        }
    }


    @Override
    public final int getWidth() {
        synchronized (lock) {
            checkNotClosed();
            return width;
        }
    }

    @Override
    public final ImageFrame.Plane[] getPlanes() {
        synchronized (lock) {
            checkNotClosed();
            return Objects.requireNonNull(planes);
        }
    }


    @Override
    public final FrameMetadata.Info getImageInfo() {
        synchronized (lock) {
            checkNotClosed();
            return metadata;
        }
    }

    
    private void checkNotClosed() {
        synchronized (lock) {
            // Reentrant on the lock the callers already hold.
            boolean toClose = this.planes != null;
            if (!toClose) {
                throw new IllegalStateException("The image is closed.");
            }
        }
    }
}
