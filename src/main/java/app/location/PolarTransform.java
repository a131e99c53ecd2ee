/*
 * Builds a corner by resetting the path with 0, f3·f2, 180 and 90, then drawing a line.
 */
package app.location;

public final class PolarTransform extends CornerStyle {
    float lastAngle = -1.0f;

    @Override
    public final void buildCorner(PathBuilder path, float f, float f2, float f3) {
        path.reset(0.0f, f3 * f2, 180.0f, 90.0f);
        double d = (double) f2;
        // Since sin 90° is 1 and sin 0° is 0, the line ends at (f3·f2, 0).
        path.lineTo(
                (float) (((double) f3) * Math.sin(Math.toRadians(90.0d)) * d),
                (float) (Math.sin(Math.toRadians(0.0d)) * ((double) f3) * d)
        );
    }
}
