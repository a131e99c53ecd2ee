/*
 * Computes a float from a rectangle; an implementation may ignore the rectangle, as
 * ConstantRectValue does.
 */
package app.location;

import android.graphics.RectF;

public interface RectValue {
    public float value(RectF rect);
}
