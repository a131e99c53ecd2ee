/*
 * Holds drawing state for a view's styled overlay: three paints, bounds, a transform matrix and
 * flags taken from the theme. The constructor resolves a theme attribute to a style resource and
 * reads outline, shadow, accent color and show mode from it; other code sets the remaining fields.
 * scaledBounds and transformedBounds derive integer rectangles from bounds, which must be set
 * first, and transformedBounds also needs matrix.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

final class ThemeStyle {
    Rect cachedRect;
    boolean drawShadow;
    boolean drawOutline;
    float elevation;
    Matrix matrix;
    RectF targetRect;
    float radius;
    float strokeWidth;
    RectF bounds;
    final Paint fillPaint = new Paint();
    final Paint strokePaint = new Paint();
    final Paint shadowPaint = new Paint();
    /**
     * Defaults that apply until other code sets them; showMode is overwritten by the constructor.
     */
    ChangeType changeType = ChangeType.None;
    ShowMode showMode = ShowMode.Changing;
    View view;
    boolean outlineEnabled;
    boolean shadowEnabled;
    int accentColor;

    enum ChangeType {
        None,
        Move,
        Grow
    }

    enum ShowMode {
        Changing,
        Always,
        Never
    }

    public ThemeStyle(View view) {
        this.view = view;
        Context context = view.getContext();
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968919, typedValue, true);
        // The attribute is first resolved to a style resource id, and the styleable attributes are
        // then read from that style rather than from the view's own attributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(typedValue.resourceId, Styleables.ThemeStyleAttrs.attrs);
        try {
            this.outlineEnabled = obtainStyledAttributes.getBoolean(Styleables.ThemeStyleAttrs.outlineEnabled, false);
            this.shadowEnabled = obtainStyledAttributes.getBoolean(Styleables.ThemeStyleAttrs.shadowEnabled, false);
            this.accentColor = obtainStyledAttributes.getColor(Styleables.ThemeStyleAttrs.accentColor, -13388315);
            // The stored integer indexes ShowMode directly, 0 Changing, 1 Always, 2 Never; any
            // value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            this.showMode = ShowMode.values()[obtainStyledAttributes.getInt(Styleables.ThemeStyleAttrs.showMode, 0)];
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Each edge is multiplied and then truncated toward zero; e.g. 10.7 at factor 2 gives 21, and
     * -10.7 gives -21.
     */
    public final Rect scaledBounds(float f) {
        return new Rect((int) (this.bounds.left * f), (int) (this.bounds.top * f), (int) (this.bounds.right * f), (int) (this.bounds.bottom * f));
    }

    /**
     * Maps a copy so bounds stays untouched, then rounds each edge to the nearest integer, unlike
     * scaledBounds, which truncates.
     */
    final Rect transformedBounds() {
        RectF rectF = new RectF(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
        this.matrix.mapRect(rectF);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }
}
