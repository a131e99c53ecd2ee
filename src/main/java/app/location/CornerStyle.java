package app.location;

/**
 * How a shape's corner is drawn into its path (PolarTransform draws a rounded one).
 */
public abstract class CornerStyle {
    /**
     * Implementations add the corner to path; nothing is returned.
     */
    public abstract void buildCorner(PathBuilder path, float angle, float interpolation, float radius);
}
