/*
 * Static color helpers on Android packed ARGB ints: replacing alpha, converting CIE XYZ to sRGB,
 * compositing one color over another, and computing relative luminance. The conversions use the
 * standard sRGB matrices and transfer curve. Luminance reuses a per-thread scratch array, so after
 * the first call on a thread it allocates nothing.
 */
package app.location;

import android.graphics.Color;

public final class ColorConversions {
    /**
     * Per-thread XYZ scratch buffer, so concurrent luminance calls on different threads never
     * share the array.
     */
    private static final ThreadLocal<double[]> xyzCache = new ThreadLocal<>();

    public static int withAlpha(int baseColor, int alphaChannel) {
        if (alphaChannel < 0 || alphaChannel > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Masking with 0xFFFFFF keeps the RGB bits and the shift puts the new alpha on top, e.g.
        // base 0xFF112233 with alpha 128 gives 0x80112233.
        return (16777215 & baseColor) | (alphaChannel << 24);
    }

    public static int xyzToColor(double x, double y, double z) {
        double r;
        double g;
        double b;
        // Inputs use a 0..100 scale, hence the division by 100 after the linear XYZ-to-sRGB
        // matrix.
        double rLinear = ((3.2406d * x) + (-1.5372d * y) + (-0.4986d * z)) / 100.0d;
        double gLinear = ((-0.9689d * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double bLinear = ((0.0557d * x) + (-0.204d * y) + (1.057d * z)) / 100.0d;
        if (rLinear > 0.0031308d) {
            r = (Math.pow(rLinear, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            r = rLinear * 12.92d;
        }
        if (gLinear > 0.0031308d) {
            g = (Math.pow(gLinear, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            g = gLinear * 12.92d;
        }
        if (bLinear > 0.0031308d) {
            b = (Math.pow(bLinear, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            b = bLinear * 12.92d;
        }
        // Out-of-gamut channels are clamped to 0..255 after rounding; for example x=y=z=0 yields
        // opaque black.
        int rInt = (int) Math.round(255.0d * r);
        int r2 = rInt >= 0 ? Math.min(rInt, 255) : 0;
        int gInt = (int) Math.round(255.0d * g);
        int g2 = gInt >= 0 ? Math.min(gInt, 255) : 0;
        int bInt = (int) Math.round(255.0d * b);
        return Color.rgb(r2, g2, bInt >= 0 ? Math.min(bInt, 255) : 0);
    }

    public static int blendColors(int foreground, int background) {
        int backgroundA = Color.alpha(background);
        int foregroundA = Color.alpha(foreground);
        int remainingA = 255 - foregroundA;
        // Source-over compositing: the result alpha is 255 minus the product of both
        // transparencies, so a foreground alpha of 0 leaves the background alpha unchanged. Each
        // channel below is the alpha-weighted mix divided by the result alpha, using integer
        // division.
        int alpha = 255 - (((255 - backgroundA) * remainingA) / 255);
        int red = Color.red(foreground);
        int red2 = Color.red(background);
        // The zero-alpha guard avoids dividing by zero when both inputs are fully transparent.
        int red3 = alpha == 0 ? 0 : (((red * 255) * foregroundA) + ((red2 * backgroundA) * remainingA)) / (alpha * 255);
        int green = Color.green(foreground);
        int green2 = Color.green(background);
        int green3 = alpha == 0 ? 0 : (((green * 255) * foregroundA) + ((green2 * backgroundA) * remainingA)) / (alpha * 255);
        int blue = Color.blue(foreground);
        int blue2 = Color.blue(background);
        return Color.argb(alpha, red3, green3, alpha == 0 ? 0 : (((blue * 255) * foregroundA) + ((blue2 * backgroundA) * remainingA)) / (alpha * 255));
    }

    public static double luminance(int color) {
        double[] tmpXyz = xyzCache.get();
        if (tmpXyz == null) {
            tmpXyz = new double[3];
            xyzCache.set(tmpXyz);
        }
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        if (tmpXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double rNormalized = r / 255.0d;
        // Each channel is linearized with the sRGB curve before the matrix is applied.
        double r2 = rNormalized < 0.04045d ? rNormalized / 12.92d : Math.pow((0.055d + rNormalized) / 1.055d, 2.4d);
        double gNormalized = g / 255.0d;
        double g2 = gNormalized < 0.04045d ? gNormalized / 12.92d : Math.pow((0.055d + gNormalized) / 1.055d, 2.4d);
        double bNormalized = b / 255.0d;
        double b2 = bNormalized < 0.04045d ? bNormalized / 12.92d : Math.pow((0.055d + bNormalized) / 1.055d, 2.4d);
        tmpXyz[0] = ((0.4124d * r2) + (0.3576d * g2) + (0.1805d * b2)) * 100.0d;
        tmpXyz[1] = ((0.2126d * r2) + (0.7152d * g2) + (0.0722d * b2)) * 100.0d;
        tmpXyz[2] = ((0.0193d * r2) + (0.1192d * g2) + (0.9505d * b2)) * 100.0d;
        // Only the Y row matters for the result, scaled back to 0..1: white gives
        // 0.2126+0.7152+0.0722 = 1.0 and black gives 0.
        return tmpXyz[1] / 100.0d;
    }
}
