/*
 * Holds a path, paints and colors used for shadow drawing. setBaseColor derives three alpha
 * variants of one color and applies the first to fillPaint. Construction starts from opaque black
 * with a zero-colored shadowPaint.
 */
package o;

import android.graphics.Paint;
import android.graphics.Path;

import app.location.ColorConversions;

public final class ShadowPalette {
    public final Path path = new Path();
    public final Paint blurPaint;
    public final Paint fillPaint = new Paint();
    public final Paint edgePaint;
    public int colorStart;
    public int colorMid;
    public int colorEnd;

    public Paint shadowPaint = new Paint();
    /**
     * colors3 and colors4 start zero-filled and match stops3 and stops4 in length.
     */
    public static final int[] colors3;
    public static final float[] stops3;

    public static final int[] colors4;
    public static final float[] stops4;

    static {
        colors3 = new int[3];
        stops3 = new float[]{0.f, 0.5f, 1.f};
        colors4 = new int[4];
        stops4 = new float[]{0.f, 0, 0.5f, 1.f};
    }

    private ShadowPalette(byte b) {
        setBaseColor(0xFF000000);
        shadowPaint.setColor(0);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is made after the style is set, so edgePaint gets both the dither flag and the
        // fill style.
        edgePaint = new Paint(blurPaint);
    }

    public ShadowPalette() {
        this((byte) 0);
    }

    /**
     * Sets base color used to derive all various colors.
     */
    public final void setBaseColor(int color) {
        // The alpha levels fall from 68 through 20 to 0 across colorStart, colorMid and colorEnd.
        colorStart = ColorConversions.withAlpha(color, 68);
        colorMid = ColorConversions.withAlpha(color, 20);
        colorEnd = ColorConversions.withAlpha(color, 0);
        fillPaint.setColor(colorStart);
    }
}
