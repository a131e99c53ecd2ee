/*
 * Declares an Android Interpolator that also reports its current ratio.
 */
package app.location;

import android.view.animation.Interpolator;

public abstract class ValueInterpolator implements Interpolator {
	abstract public float getRatio();
}
