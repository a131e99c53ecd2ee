/*
 * Scroller whose per-pixel speed is 100 divided by the screen density in dpi; for example, 400 dpi
 * gives 0.25.
 */
package app.location;

import android.content.Context;
import android.util.DisplayMetrics;

final class SpeedScroller extends LinearScroller {
   SpeedScroller(Context context) {
      super(context);
   }

   @Override
   public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
      return 100.0F / metrics.densityDpi;
   }
}
