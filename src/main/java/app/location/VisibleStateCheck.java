/*
 * Holds work that requires a connected network, using the shared network state tracker.
 */
package app.location;

import android.content.Context;
import android.os.Build;

public final class VisibleStateCheck extends ConstraintController {
   @Override
   final boolean isConstrained(Object value) {
      NetworkState state = (NetworkState)value;
      int sdkInt = Build.VERSION.SDK_INT;
      boolean constrained = true;
      // From API 26 on, a state with write true and validated false still counts as constrained.
      // Below API 26 only state.write is checked.
      if (sdkInt >= 26) {
         if (state.write && state.validated) {
            constrained = false;
         }
      } else {
         constrained = state.write ^ true;
      }

      return constrained;
   }

   public VisibleStateCheck(Context context, TaskExecutor executor) {
      super(Trackers.read(context, executor).networkStateTracker);
   }

   @Override
   final boolean read(WorkSpec spec) {
      boolean required;
      // Only work whose required network type is CONNECTED is governed by this check.
      if (spec.constraints.requiredNetworkType == NetworkType.CONNECTED) {
         required = true;
      } else {
         required = false;
      }

      return required;
   }
}
