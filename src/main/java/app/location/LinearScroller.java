package app.location;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scrolls a list smoothly at a speed per pixel: 25 ms an inch unless a subclass (SpeedScroller) says otherwise.
 */
public class LinearScroller {
    public LinearScroller(Context context) {
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Example: at 160 dpi this gives 25 / 160 = 0.15625 ms per pixel.
        return 25.0F / displayMetrics.densityDpi;
    }
}
