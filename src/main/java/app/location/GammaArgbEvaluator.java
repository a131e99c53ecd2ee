/*
 * Animator type evaluator that interpolates between two packed ARGB ints, handed out as one shared
 * instance.
 */
package app.location;

import android.animation.TypeEvaluator;

public final class GammaArgbEvaluator implements TypeEvaluator {
    private static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    // Blends the color channels in linear light (gamma 2.2) and the alpha channel linearly.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        // The unsigned shift keeps alpha in 0..255. For 0x80FF0000 it gives 128, or about 0.502,
        // where a signed shift would give a negative value.
        float startAlpha = ((float) (startColor >>> 24)) / 255.0f;
        int endColor = ((Integer) endValue).intValue();
        // Each channel is normalized to 0..1 and raised to 2.2. For example, 128/255 ≈ 0.502
        // becomes about 0.22 in linear terms.
        float startRed = (float) Math.pow((double) (((float) ((startColor >> 16) & 255)) / 255.0f), 2.2d);
        float startGreen = (float) Math.pow((double) (((float) ((startColor >> 8) & 255)) / 255.0f), 2.2d);
        float startBlue = (float) Math.pow((double) (((float) (startColor & 255)) / 255.0f), 2.2d);
        float endRed = (float) Math.pow((double) (((float) ((endColor >> 16) & 255)) / 255.0f), 2.2d);
        float endGreen = (float) Math.pow((double) (((float) ((endColor >> 8) & 255)) / 255.0f), 2.2d);
        float endBlue = (float) Math.pow((double) (((float) (endColor & 255)) / 255.0f), 2.2d);
        // The linear mix is raised to 1/2.2 to return to encoded space. Halfway between 0 and 255
        // gives 0.5^(1/2.2) ≈ 0.73, which becomes 186 rather than 128.
        float red = (float) Math.pow((double) (startRed + ((endRed - startRed) * fraction)), 1.0d / 2.2d);
        float green = (float) Math.pow((double) (startGreen + ((endGreen - startGreen) * fraction)), 1.0d / 2.2d);
        float blue = (float) Math.pow((double) (startBlue + ((endBlue - startBlue) * fraction)), 1.0d / 2.2d);
        float alpha = startAlpha + ((((float) (endColor >>> 24)) / 255.0f) - startAlpha) * fraction;
        // Each channel is rounded to 0..255 and repacked. Alpha 255 shifted left by 24 sets the
        // sign bit, so opaque results are negative ints.
        return Integer.valueOf((Math.round(alpha * 255.0f) << 24) | (Math.round(red * 255.0f) << 16) | (Math.round(green * 255.0f) << 8) | Math.round(blue * 255.0f));
    }
}
