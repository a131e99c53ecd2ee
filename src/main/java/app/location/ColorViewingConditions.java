/*
 * Precomputes one fixed set of color-appearance viewing parameters, in the style of
 * CIECAM02/CAM16, and exposes it as DEFAULT. The static block derives every value from
 * ColorSpaceMath's white point, its conversion matrix and the luminance of lightness 50. It then
 * hands the results to the private constructor, so no other instance can be built outside the
 * class.
 */
package app.location;

public final class ColorViewingConditions {
    public static final ColorViewingConditions DEFAULT;
    public final float alpha;
    public final float aw;
    public final float c;
    public final float fl;
    public final float flRoot;
    public final float impact;
    public final float n;
    public final float nc;
    public final float z;
    public final float[] dRgb;

    private ColorViewingConditions(float n, float aw, float nc, float z, float impact, float alpha, float[] dRgb, float fl, float flRoot, float c) {
        this.n = n;
        this.aw = aw;
        this.nc = nc;
        this.z = z;
        this.impact = impact;
        // The passed alpha is ignored; the value is always 1.
        this.alpha = 1.0f;
        this.dRgb = dRgb;
        this.fl = fl;
        this.flRoot = flRoot;
        this.c = c;
    }

    static {
        float[] whitePoint = ColorSpaceMath.whitePoint;
        float adaptingLuminance = (float) ((ColorSpaceMath.lightnessToLuminance(50.0f) * 63.66197723675813d) / 100.0d);
        float[][] matrix = ColorSpaceMath.conversionMatrix;
        // The white point mapped through the conversion matrix gives per-channel responses that
        // later act as divisors, so a zero response would produce an infinite factor.
        float r = (matrix[0][0] * whitePoint[0]) + (matrix[0][1] * whitePoint[1]) + (matrix[0][2] * whitePoint[2]);
        float g = (matrix[1][0] * whitePoint[0]) + (matrix[1][1] * whitePoint[1]) + (matrix[1][2] * whitePoint[2]);
        float b = (matrix[2][0] * whitePoint[0]) + (matrix[2][1] * whitePoint[1]) + (matrix[2][2] * whitePoint[2]);
        float impact = ColorSpaceMath.interpolate(0.59f, 0.69f, 1.0000002f);
        // Degree of adaptation, clamped to [0, 1].
        float degree = 1.0f - (((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)) * 0.2777778f);
        if (degree > 1.0f) {
            degree = 1.0f;
        } else if (degree < 0.0f) {
            degree = 0.0f;
        }
        // Each factor blends 100/response with 1 by the degree: degree 1 gives the full 100/r
        // correction, degree 0 gives 1 (no adaptation).
        float[] dRgb = {((100.0f / r) * degree) + 1.0f - degree, ((100.0f / g) * degree) + 1.0f - degree, ((100.0f / b) * degree) + 1.0f - degree};
        // For the luminance-level adaptation factor fl, k shrinks as the adapting luminance grows,
        // so k4 shifts the weight from the cube-root term to the linear term.
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float fl = (0.1f * (1.0f - k4) * (1.0f - k4) * ((float) Math.cbrt(adaptingLuminance * 5.0d))) + (k4 * adaptingLuminance);
        float backgroundLuminance = ColorSpaceMath.lightnessToLuminance(50.0f) / whitePoint[1];
        float z = ((float) Math.sqrt(backgroundLuminance)) + 1.48f;
        float n = 0.725f / ((float) Math.pow(backgroundLuminance, 0.2d));
        // White's adapted responses are compressed by a 0.42 power and then by the hyperbola
        // 400x/(x+27.13), which stays below 400 for positive x.
        float[] rgbAFactors = {(float) Math.pow(((dRgb[0] * fl) * r) / 100.0d, 0.42d), (float) Math.pow(((dRgb[1] * fl) * g) / 100.0d, 0.42d), (float) Math.pow(((dRgb[2] * fl) * b) / 100.0d, 0.42d)};
        float[] rgbA = {(rgbAFactors[0] * 400.0f) / (rgbAFactors[0] + 27.13f), (rgbAFactors[1] * 400.0f) / (rgbAFactors[1] + 27.13f), (rgbAFactors[2] * 400.0f) / (rgbAFactors[2] + 27.13f)};
        // The achromatic response weights the compressed channels 2:1:0.05 and scales the sum by
        // n; fl to the quarter power is precomputed as flRoot.
        DEFAULT = new ColorViewingConditions(backgroundLuminance, ((rgbA[0] * 2.0f) + rgbA[1] + (rgbA[2] * 0.05f)) * n, n, n, impact, 1.0f, dRgb, fl, (float) Math.pow(fl, 0.25d), z);
    }
}
