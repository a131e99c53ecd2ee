/*
 * A rectangle value that ignores the rectangle and always returns the float it was built with.
 * Equality and hash are based on that float.
 */
package app.location;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantRectValue implements RectValue {
    private final float value;

    @Override
    public final float value(RectF rect) {
        return this.value;
    }

    public ConstantRectValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConstantRectValue)) {
            return false;
        } else {
            ConstantRectValue other = (ConstantRectValue) obj;
            // Primitive == makes NaN unequal to itself and treats 0.0f and -0.0f as equal.
            return this.value == other.value;
        }
    }

    @Override
    public final int hashCode() {
        // The float is boxed into a one-element array before it is hashed.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
