package app.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A path built from a start point and straight segments, as a shape's edges and corners draw it (CallManagerHelper,
 * PolarTransform): reset starts it again at a point with the angles of its shadow, lineTo adds a segment's end.
 */
public final class PathBuilder {
    float startX;
    float startY;
    float startShadowAngle;
    float endShadowAngle;
    final List<float[]> points = new ArrayList<>();

    /**
     * Clears the points, so a reused builder keeps no segments from before.
     */
    public final void reset(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        this.startX = startX;
        this.startY = startY;
        this.startShadowAngle = startShadowAngle;
        this.endShadowAngle = endShadowAngle;
        points.clear();
    }

    /**
     * Each point gets its own array, so stored points never share storage.
     */
    public final void lineTo(float x, float y) {
        points.add(new float[]{x, y});
    }
}
