/*
 * Image view that draws a possibly rotated bitmap through a matrix with two parts: baseMatrix fits
 * the bitmap into the view, and supportMatrix holds the user's zoom and pan. Each display update
 * sets drawMatrix to base, post-concatenates support and passes the result to setImageMatrix. A
 * bitmap set before the first layout is deferred through pendingRunnable and applied in onLayout.
 * Replacing a bitmap hands the old one to the registered listener, and zoom is capped at maxScale,
 * which is computed when a bitmap is set through the reset-base path.
 */
package app.location;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

abstract class ZoomImageView extends ImageView {
    /**
     * Upper bound used by zoomTo; it is 0 until setImageRotateBitmapResetBase has run on a
     * laid-out view.
     */
    private float maxScale;
    /**
     * Holds at most one deferred assignment, so a second call before layout replaces the first.
     */
    private Runnable pendingRunnable;
    private OnBitmapChangedListener bitmapChangedListener;
    private Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan on top of the fitted base; its first value, the x scale, is read as the current
     * zoom.
     */
    Matrix supportMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array reused by every getValues call, so reading the scale allocates nothing.
     */
    final float[] matrixValues = new float[9];
    protected final RotatedBitmap imageInfo = new RotatedBitmap((Bitmap) null, 0);
    /**
     * Stays -1 until the first layout and is then set from the layout bounds.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    /**
     * Bound to the thread that creates the view; zoom animation steps are posted to it.
     */
    protected Handler handler = new Handler();

    public interface OnBitmapChangedListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public ZoomImageView(Context context) {
        super(context);
        // MATRIX scale type lets setImageMatrix alone control how the bitmap is drawn.
        setScaleType(ScaleType.MATRIX);
    }

    public ZoomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setScaleType(ScaleType.MATRIX);
    }

    public ZoomImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Registers the listener that setBitmapInternal calls with each bitmap being replaced.
     */
    public void setRecycler(OnBitmapChangedListener onBitmapChangedListener) {
        this.bitmapChangedListener = onBitmapChangedListener;
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // The size is stored before the pending runnable runs, because the deferred call computes
        // maxScale from viewWidth and viewHeight.
        this.viewWidth = i3 - i;
        this.viewHeight = i4 - i2;
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            this.pendingRunnable = null;
            runnable.run();
        }
        // Refits the current bitmap to the new size while keeping the user's zoom and pan in
        // supportMatrix.
        if (this.imageInfo.bitmap != null) {
            calculateBaseMatrix(this.imageInfo, this.baseMatrix, true);
            this.drawMatrix.set(this.baseMatrix);
            this.drawMatrix.postConcat(this.supportMatrix);
            setImageMatrix(this.drawMatrix);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; only its first down event is consumed and tracked, so
        // onKeyUp can recognize a full press.
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        keyEvent.startTracking();
        return true;
    }

    // Back key while zoomed in zooms back out instead of leaving.
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (i == 4 && keyEvent.isTracking() && !keyEvent.isCanceled()) {
            this.supportMatrix.getValues(this.matrixValues);
            // The press is intercepted only above scale 1; otherwise the up event goes to the
            // default handling.
            if (this.matrixValues[0] > 1.0f) {
                zoomTo(1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                return true;
            }
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setBitmapInternal(bitmap, 0);
    }

    private void setBitmapInternal(Bitmap bitmap, int i) {
        super.setImageBitmap(bitmap);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Dithering is turned on for the new drawable.
            drawable.setDither(true);
        }
        Bitmap bitmap2 = this.imageInfo.bitmap;
        this.imageInfo.bitmap = bitmap;
        this.imageInfo.rotation = i;
        // The listener hears about the old bitmap only when there was one and it differs from the
        // new one, so setting the same bitmap again does not report it.
        if (bitmap2 != null && bitmap2 != bitmap) {
            OnBitmapChangedListener onBitmapChangedListener = this.bitmapChangedListener;
            if (onBitmapChangedListener != null) {
                onBitmapChangedListener.onBitmapChanged(bitmap2);
            }
        }
    }

    public void clearImage() {
        // A null bitmap with reset clears both matrices, and maxScale becomes 1.
        setImageBitmapResetBase(null, true);
    }

    public void setImageBitmapResetBase(Bitmap bitmap, boolean z) {
        setImageRotateBitmapResetBase(new RotatedBitmap(bitmap, 0), z);
    }

    public void setImageRotateBitmapResetBase(final RotatedBitmap rotatedBitmap, final boolean z) {
        // Not laid out yet: retry once the view has a size.
        if (getWidth() <= 0) {
            // Once onLayout runs it, the runnable re-enters this method with the same arguments.
            this.pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    ZoomImageView.this.setImageRotateBitmapResetBase(rotatedBitmap, z);
                }
            };
            return;
        }
        float f;
        float height;
        float max;
        if (rotatedBitmap.bitmap != null) {
            // The base matrix is computed from the incoming bitmap before imageInfo is updated,
            // because calculateBaseMatrix reads only its argument.
            calculateBaseMatrix(rotatedBitmap, this.baseMatrix, true);
            setBitmapInternal(rotatedBitmap.bitmap, rotatedBitmap.rotation);
        } else {
            this.baseMatrix.reset();
            // setImageBitmap(null) also clears imageInfo and reports the previous bitmap to the
            // listener.
            setImageBitmap(null);
        }
        // When z is false, the existing zoom and pan survive the bitmap change.
        if (z) {
            this.supportMatrix.reset();
        }
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.supportMatrix);
        setImageMatrix(this.drawMatrix);
        if (this.imageInfo.bitmap == null) {
            f = 1.0f;
        } else {
            if (this.imageInfo.bitmap == null) {
                height = 0.0f;
            } else if ((this.imageInfo.rotation / 90) % 2 != 0) {
                height = (float) this.imageInfo.bitmap.getHeight();
            } else {
                height = (float) this.imageInfo.bitmap.getWidth();
            }
            float f2 = (float) this.viewWidth;
            if (this.imageInfo.bitmap == null) {
                max = 0.0f;
            } else if ((this.imageInfo.rotation / 90) % 2 != 0) {
                max = (float) this.imageInfo.bitmap.getWidth();
            } else {
                max = (float) this.imageInfo.bitmap.getHeight();
            }
            // maxScale is four times the larger ratio of displayed size to view size; e.g. a
            // 4000×3000 bitmap rotated 90 degrees in a 1000×1000 view gives max(3000/1000,
            // 4000/1000)·4 = 16.
            f = Math.max(height / f2, max / ((float) this.viewHeight)) * 4.0f;
        }
        this.maxScale = f;
    }

    // Centers the image where it is smaller than the view, otherwise pulls its edges back to the view bounds.
    protected final void centerImage() {
        Bitmap bitmap = this.imageInfo.bitmap;
        if (bitmap != null) {
            this.drawMatrix.set(this.baseMatrix);
            this.drawMatrix.postConcat(this.supportMatrix);
            RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            this.drawMatrix.mapRect(rectF);
            float height = rectF.height();
            float width = rectF.width();
            float containerHeight = (float) getHeight();
            float deltaY;
            if (height < containerHeight) {
                // Smaller than the view means centered; e.g. height 400 in a 1000 view with top at
                // 100 moves by 300 − 100 = 200. When it is larger, a gap at the top is closed
                // first, otherwise a gap at the bottom.
                deltaY = (containerHeight - height) / 2.0f - rectF.top;
            } else if (rectF.top > 0.0f) {
                deltaY = -rectF.top;
            } else if (rectF.bottom < containerHeight) {
                deltaY = ((float) getHeight()) - rectF.bottom;
            } else {
                deltaY = 0.0f;
            }
            // The shift goes into supportMatrix, so it persists through later zooms.
            translateBy(horizontalOffset(rectF, width, 0.0f), deltaY);
            this.drawMatrix.set(this.baseMatrix);
            this.drawMatrix.postConcat(this.supportMatrix);
            setImageMatrix(this.drawMatrix);
        }
    }

    /**
     * f is the mapped width and f2 the value returned when no correction is needed.
     */
    private float horizontalOffset(RectF rectF, float f, float f2) {
        float width = (float) getWidth();
        if (f < width) {
            return (width - f) / 2.0f - rectF.left;
        }
        // A wider image closes a gap on the left first, otherwise a gap on the right.
        if (rectF.left > 0.0f) {
            return -rectF.left;
        }
        if (rectF.right < width) {
            f2 = width - rectF.right;
        }
        return f2;
    }

    /**
     * Returns only the zoom relative to the fitted base, not the total on-screen scale.
     */
    protected final float getScale() {
        this.supportMatrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    // Fits the (optionally rotated) bitmap into the view, scaling up at most 3x.
    private void calculateBaseMatrix(RotatedBitmap rotatedBitmap, Matrix matrix, boolean z) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        float f = 0.0f;
        // width2 and f are the displayed width and height, swapped for odd multiples of 90
        // degrees.
        float width2 = rotatedBitmap.bitmap == null ? 0.0f : (rotatedBitmap.rotation / 90) % 2 != 0 ? (float) rotatedBitmap.bitmap.getHeight() : (float) rotatedBitmap.bitmap.getWidth();
        if (rotatedBitmap.bitmap != null) {
            f = (float) ((rotatedBitmap.rotation / 90) % 2 != 0 ? rotatedBitmap.bitmap.getWidth() : rotatedBitmap.bitmap.getHeight());
        }
        matrix.reset();
        // Uniform scale is the smaller of the two fit ratios, each capped at 3; e.g. a 500×250
        // bitmap in a 1000×1000 view gives min(2, 3) = 2 for width and min(4, 3) = 3 for height,
        // so 2.
        float min = Math.min(Math.min(width / width2, 3.0f), Math.min(height / f, 3.0f));
        // With z set, the bitmap is rotated about its center and then moved so its rotated bounds
        // start at the origin before scaling.
        if (z) {
            Matrix matrix2 = new Matrix();
            if (!(rotatedBitmap.bitmap == null || rotatedBitmap.rotation == 0)) {
                matrix2.preTranslate((float) (-(rotatedBitmap.bitmap.getWidth() / 2)), (float) (-(rotatedBitmap.bitmap.getHeight() / 2)));
                matrix2.postRotate((float) rotatedBitmap.rotation);
                int i;
                if (rotatedBitmap.bitmap == null) {
                    i = 0;
                } else {
                    i = (rotatedBitmap.rotation / 90) % 2 != 0 ? rotatedBitmap.bitmap.getHeight() : rotatedBitmap.bitmap.getWidth();
                }
                float f2 = (float) (i / 2);
                if (rotatedBitmap.bitmap == null) {
                    i = 0;
                } else if ((rotatedBitmap.rotation / 90) % 2 != 0) {
                    i = rotatedBitmap.bitmap.getWidth();
                } else {
                    i = rotatedBitmap.bitmap.getHeight();
                }
                matrix2.postTranslate(f2, (float) (i / 2));
            }
            matrix.postConcat(matrix2);
        }
        matrix.postScale(min, min);
        // Centers the scaled bitmap; in the example above 500·2 = 1000 fills the width, and 250·2
        // = 500 leaves 250 above and below.
        matrix.postTranslate((width - (width2 * min)) / 2.0f, (height - (f * min)) / 2.0f);
    }

    public Matrix getDisplayMatrix() {
        Matrix matrix = new Matrix();
        // Built with z false, so the rotation step is skipped here.
        calculateBaseMatrix(this.imageInfo, matrix, false);
        matrix.postConcat(this.supportMatrix);
        return matrix;
    }

    protected void zoomTo(float f, float f2, float f3) {
        // The target is clamped only from above, by maxScale.
        if (f > this.maxScale) {
            f = this.maxScale;
        }
        this.supportMatrix.getValues(this.matrixValues);
        // Ratio of target to current scale, applied about the pivot; e.g. current 2 and target 3
        // scale by 1.5 around (f2, f3).
        float f4 = f / this.matrixValues[0];
        this.supportMatrix.postScale(f4, f4, f2, f3);
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.supportMatrix);
        setImageMatrix(this.drawMatrix);
        // Recentering after scaling keeps zooming out from leaving gaps at the edges.
        centerImage();
    }

    // Zooms linearly to the target scale over 300 ms.
    protected final void animateZoomTo(float f, final float f2, final float f3) {
        this.supportMatrix.getValues(this.matrixValues);
        // f4 is the scale change per millisecond; each step sets start + f4·elapsed with elapsed
        // capped at 300, so the last step lands on f unless zoomTo caps it.
        final float f4 = (f - this.matrixValues[0]) / 300.0f;
        this.supportMatrix.getValues(this.matrixValues);
        final float f5 = this.matrixValues[0];
        final long currentTimeMillis = System.currentTimeMillis();
        this.handler.post(new Runnable() {
            private float duration = 300.0f;

            @Override
            public final void run() {
                float min = Math.min(this.duration, (float) (System.currentTimeMillis() - currentTimeMillis));
                ZoomImageView.this.zoomTo(f5 + (f4 * min), f2, f3);
                if (min < this.duration) {
                    // The runnable reposts itself until 300 ms have passed, one step per handler
                    // turn.
                    ZoomImageView.this.handler.post(this);
                }
            }
        });
    }

    /**
     * Changes only supportMatrix, so callers must refresh the image matrix afterwards, as
     * translateImage does.
     */
    protected void translateBy(float f, float f2) {
        this.supportMatrix.postTranslate(f, f2);
    }

    protected final void translateImage(float f, float f2) {
        translateBy(f, f2);
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.supportMatrix);
        setImageMatrix(this.drawMatrix);
    }
}
