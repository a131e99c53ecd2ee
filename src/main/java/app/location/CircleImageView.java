/*
 * Shows an ImageView's drawable cropped to a circle, with an optional filled background circle and
 * a stroked border ring. Every image setter converts the current drawable to a Bitmap.
 * updateShader then turns that bitmap, the view size, the padding and the border settings into a
 * BitmapShader, three Paints, the circle bounds, two radii and a centre-crop shader matrix, and
 * onDraw only draws from those cached values. Calls that arrive before initialize has run are
 * deferred through ready and pendingUpdate and replayed once. With circular transformation
 * disabled, drawing, touch handling and the outline fall back to plain ImageView behaviour.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public class CircleImageView extends ImageView {
    /**
     * Used only for bitmaps that toBitmap paints from drawables that are not BitmapDrawables.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * The only scale type the view accepts, because updateMatrix always centre-crops.
     */
    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    private final Paint borderPaint;
    /**
     * Defaults to opaque black, the same default the attribute constructor uses.
     */
    private int borderColor = ViewCompat.MEASURED_STATE_MASK;
    private boolean borderOverlay;
    private int borderWidth = 0;
    /**
     * The square, centred in the padded content area, that the border ring sits inside. It is also
     * used for touch hit-testing and for the outline.
     */
    private final RectF circleBounds;
    private final Paint circleBackgroundPaint;
    private int circleBackgroundColor = Color.TRANSPARENT;
    private ColorFilter colorFilter;
    private int bitmapHeight;
    /**
     * circleBounds inset by the border unless the border overlays the image. The background and
     * image circles are centred on it.
     */
    private final RectF imageRect;
    private final Paint imagePaint;
    private BitmapShader shader;
    private final Matrix shaderMatrix;
    private int bitmapWidth;
    /**
     * Radius of the background and image circles: half the smaller side of imageRect.
     */
    private float innerRadius;
    /**
     * Radius of the border stroke's centre line, which is also the radius used for touch
     * hit-testing.
     */
    private float outerRadius;
    private Bitmap bitmap;
    /**
     * Stays false until initialize runs. The superclass constructor can call the overridden
     * setters before this class's final Paint and RectF fields are assigned, so updateShader must
     * not touch them until then.
     */
    private boolean ready;
    private boolean disableCircularTransformation;
    /**
     * Records that updateShader was asked for while not ready, so that initialize can run it once
     * afterwards.
     */
    private boolean pendingUpdate;

    public CircleImageView(Context context) {
        super(context);
        imageRect = new RectF();
        circleBounds = new RectF();
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        borderPaint = new Paint();
        circleBackgroundPaint = new Paint();
        initialize();
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        imageRect = new RectF();
        circleBounds = new RectF();
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        borderPaint = new Paint();
        circleBackgroundPaint = new Paint();
        final int defaultBorderSize = 0;
        final int defaultBorderColor = ViewCompat.MEASURED_STATE_MASK;
        final boolean defaultBorderOverlay = false;
        final int defaultCircleBackground = Color.TRANSPARENT;
        // Reads the four custom attributes and falls back to the defaults above. The TypedArray
        // must be recycled after reading.
        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = attributes.getDimensionPixelSize(R.styleable.CircleImageView_borderWidth, defaultBorderSize);
        borderColor = attributes.getColor(R.styleable.CircleImageView_borderColor, defaultBorderColor);
        borderOverlay = attributes.getBoolean(R.styleable.CircleImageView_borderOverlay, defaultBorderOverlay);
        circleBackgroundColor = attributes.getColor(R.styleable.CircleImageView_circleBackgroundColor, defaultCircleBackground);
        attributes.recycle();
        initialize();
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Any other scale type throws rather than being silently ignored.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and it is not forwarded to ImageView.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }
        // Without a usable bitmap nothing is drawn, not even the background or the border.
        if (bitmap == null) {
            return;
        }
        // The background is painted first, under an image circle with the same centre and radius,
        // so it shows through any transparent pixels of the bitmap.
        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), innerRadius, circleBackgroundPaint);
        }

        canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), innerRadius, imagePaint);

        // The border is drawn last, so with borderOverlay set it lies on top of the image's outer
        // edge.
        if (borderWidth > 0) {
            canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), outerRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int right, int bottom, int left, int top) {
        super.onSizeChanged(right, bottom, left, top);
        // Bounds, radii and the matrix all depend on the view size, so every resize recomputes
        // them.
        updateShader();
    }

    @Override
    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Padding shrinks the content area used by calculateCircleBounds, so the geometry is
        // rebuilt.
        updateShader();
    }

    @Override
    public void setPaddingRelative(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        super.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        updateShader();
    }

    public void setBorderColor(int color) {
        if (color == borderColor) {
            return;
        }
        borderColor = color;
        // A colour change leaves the geometry as it is, so a redraw is enough. A width change, by
        // contrast, goes through updateShader.
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setCircleBackgroundColor(int color) {
        if (color == circleBackgroundColor) {
            return;
        }

        circleBackgroundColor = color;
        circleBackgroundPaint.setColor(color);
        invalidate();
    }

    public void setCircleBackgroundColorResource(int resId) {
        setCircleBackgroundColor(getContext().getResources().getColor(resId));
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // The width affects outerRadius, the image inset and the stroke width, so everything is
        // recomputed.
        updateShader();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) {
            return;
        }

        this.disableCircularTransformation = disableCircularTransformation;
        // Disabling drops the bitmap. Re-enabling rebuilds it from the current drawable, which may
        // have been replaced while the view was disabled.
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            bitmap = toBitmap(getDrawable());
        }
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // The bitmap is taken from getDrawable() after the superclass setter runs, so it matches
        // what ImageView actually holds. The other three image setters follow the same pattern.
        if (disableCircularTransformation) {
            this.bitmap = null;
        } else {
            this.bitmap = toBitmap(getDrawable());
        }
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (disableCircularTransformation) {
            this.bitmap = null;
        } else {
            this.bitmap = toBitmap(getDrawable());
        }
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (disableCircularTransformation) {
            this.bitmap = null;
        } else {
            this.bitmap = toBitmap(getDrawable());
        }
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (disableCircularTransformation) {
            this.bitmap = null;
        } else {
            this.bitmap = toBitmap(getDrawable());
        }
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == colorFilter) {
            return;
        }
        colorFilter = cf;
        // imagePaint is null when this runs from the superclass constructor. colorFilter is still
        // stored, and updateShader applies it later.
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
        invalidate();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }


    /**
     * A BitmapDrawable's own bitmap is used directly. A ColorDrawable is painted into a 2x2
     * bitmap, which is enough for one solid colour, and any other drawable is painted at its
     * intrinsic size. If creating the bitmap throws, for example when the intrinsic size is not
     * positive, the trace is printed and null is returned, so onDraw draws nothing.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateShader() {
        if (!ready) {
            pendingUpdate = true;
            return;
        }
        // The view is not laid out yet. This returns only when both dimensions are zero.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        // A null bitmap still triggers a redraw, so a previously drawn image disappears.
        if (bitmap == null) {
            invalidate();
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setShader(shader);


        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        circleBackgroundPaint.setStyle(Paint.Style.FILL);
        circleBackgroundPaint.setAntiAlias(true);
        circleBackgroundPaint.setColor(circleBackgroundColor);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        circleBounds.set(calculateCircleBounds());
        // The stroke is centred on its path, so half the border width is taken off each side. For
        // example, a 100x100 circleBounds with borderWidth 10 gives outerRadius 45, and the stroke
        // covers radii 40 to 50.
        outerRadius = Math.min((circleBounds.height() - borderWidth) / 2.0f, (circleBounds.width() - borderWidth) / 2.0f);
        imageRect.set(circleBounds);
        // The inset is one pixel less than the border width, so the image slightly underlaps the
        // ring. With bounds 100 and border 10 this gives 82 pixels and innerRadius 41, against the
        // ring's inner edge at 40. With overlay on, innerRadius stays 50.
        if (!borderOverlay && borderWidth > 0) {
            imageRect.inset(borderWidth - 1.0f, borderWidth - 1.0f);
        }
        innerRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
        updateMatrix();
        invalidate();
    }

    /**
     * Returns the largest square in the padded content area, centred in it. For example, a 200x100
     * view with no padding gives side 100, left 50 and top 0.
     */
    private RectF calculateCircleBounds() {
        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        final int sideLength = Math.min(availableWidth, availableHeight);

        final float left = getPaddingLeft() + (availableWidth - sideLength) / 2f;
        final float top = getPaddingTop() + (availableHeight - sideLength) / 2f;

        return new RectF(left, top, left + sideLength, top + sideLength);
    }

    /**
     * Centre-crop: the aspect ratios are compared by cross-multiplying. A relatively wider bitmap
     * is scaled to imageRect's height and centred horizontally; otherwise it is scaled to the
     * width and centred vertically. For example, a 400x200 bitmap in an 82x82 rect gives scale
     * 0.41, a scaled width of 164 and dx -41. Adding 0.5 and truncating snaps the offset to whole
     * pixels before imageRect's origin is added.
     */
    private void updateMatrix() {
        shaderMatrix.set(null);
        float scale;
        float dx = 0;
        float dy = 0;
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / (float) bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(((int) (dx + 0.5f)) + imageRect.left, ((int) (dy + 0.5f)) + imageRect.top);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disableCircularTransformation) {
            return super.onTouchEvent(event);
        }

        final float touchX = event.getX();
        final float touchY = event.getY();

        // A touch passes only if its squared distance from the centre is within outerRadius
        // squared, so corner touches outside the ring return false. Before layout, when
        // circleBounds is empty, every touch passes through.
        boolean isInsideImage = circleBounds.isEmpty() || Math.pow(touchX - circleBounds.centerX(), 2) + Math.pow(touchY - circleBounds.centerY(), 2) <= Math.pow(outerRadius, 2);

        return isInsideImage && super.onTouchEvent(event);
    }

    private void initialize() {
        // This calls the superclass setter so CENTER_CROP is applied to ImageView itself.
        super.setScaleType(SCALE_TYPE);
        ready = true;

        setOutlineProvider(new CircleOutlineProvider());

        // Replays a geometry update requested during the superclass constructor, now that the
        // paints and rects exist.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * Supplies a circular outline matching circleBounds, or the background outline while circular
     * transformation is disabled.
     */
    final class CircleOutlineProvider extends ViewOutlineProvider {
        private CircleImageView outer = CircleImageView.this;

        @Override
        public final void getOutline(View view, Outline outline) {
            if (outer.disableCircularTransformation) {
                ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                return;
            }
            // roundOut expands the float bounds to the enclosing whole pixels. A corner radius of
            // half the width turns the square into a circle.
            Rect bounds = new Rect();
            outer.circleBounds.roundOut(bounds);
            outline.setRoundRect(bounds, bounds.width() / 2.0F);
        }
    }
}
