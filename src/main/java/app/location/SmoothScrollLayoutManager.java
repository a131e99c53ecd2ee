/*
 * Linear layout manager whose read method smooth-scrolls the host to a given position using a
 * SpeedScroller built from the host's context.
 */
package app.location;

import androidx.recyclerview.widget.LinearLayoutManager;

class SmoothScrollLayoutManager extends LinearLayoutManager {
   SmoothScrollLayoutManager(int orientation, boolean reverseLayout) {
      super(orientation, false);
   }

   @Override
   public final void read(RecyclerHost view, int position) {
      RecyclerHost.SmoothScroller smoothScroller = new SpeedScroller(view.getContext());
      smoothScroller.targetPosition = position;
      startSmoothScroll(smoothScroller);
   }
}
