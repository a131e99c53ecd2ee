/*
 * Tints colors that equal the theme surface color with an overlay whose strength grows with
 * elevation. Theme values and screen density are read once in the public constructor, so blend
 * only does arithmetic on the stored fields.
 */
package app.location;

import android.content.Context;
import android.graphics.Color;

public final class ElevationColorBlender {
    /**
     * Rounds to 5 out of 255, a very faint spot layer.
     */
    private static final int SPOT_ALPHA = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    private final int overlayColor;
    private final int spotColor;
    private final int surfaceColor;
    private final float density;

    public ElevationColorBlender(Context context) {
        this(((ThemeAttrs.Resolver) null).resolveBoolean(context, 2130968988, false), SharedUtils.resolveColor(context, 2130968987, 0), SharedUtils.resolveColor(context, 2130968986, 0), SharedUtils.resolveColor(context, 2130968858, 0), context.getResources().getDisplayMetrics().density);
    }

    private ElevationColorBlender(boolean z, int i, int i2, int i3, float f) {
        this.enabled = z;
        this.overlayColor = i;
        this.spotColor = i2;
        this.surfaceColor = i3;
        this.density = f;
    }

    // Tints an opaque surface-colored value according to the given elevation; other colors pass through unchanged.
    public final int blend(int i, float f) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still gets
        // tinted; a disabled blender or any other color returns the input unchanged.
        if (!this.enabled || ColorMath.withAlpha(i, 255) != this.surfaceColor) {
            return i;
        }
        float f2 = 0.0f;
        if (!(this.density <= 0.0f || f <= 0.0f)) {
            // Strength is (4.5·ln(1+elevation/density)+2)/100 capped at 1; e.g. density 2 and
            // elevation 2 give (4.5·0.693+2)/100 ≈ 0.051.
            f2 = Math.min(((((float) Math.log1p((double) (f / this.density))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        float f3 = f2;
        // The original alpha is saved so compositing works on the opaque color and the alpha is
        // restored at the end.
        int alpha = Color.alpha(i);
        i = ColorMath.withAlpha(i, 255);
        // Overlay alpha is scaled by the strength, so strength 0 gives a fully transparent overlay
        // and leaves the color as it was.
        int read = ColorMath.composite(ColorMath.withAlpha(this.overlayColor, Math.round(((float) Color.alpha(this.overlayColor)) * f3)), i);
        // The spot layer is added only for positive elevation and a nonzero spot color.
        if (f3 > 0.0f && this.spotColor != 0) {
            read = ColorMath.composite(ColorMath.withAlpha(this.spotColor, SPOT_ALPHA), read);
        }
        return ColorMath.withAlpha(read, alpha);
    }
}
