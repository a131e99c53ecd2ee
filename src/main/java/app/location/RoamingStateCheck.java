/*
 * Holds work that requires a non-roaming network, judged from the shared network state tracker.
 */
package app.location;

import android.content.Context;
import android.os.Build;

public final class RoamingStateCheck extends ConstraintController {
   @Override
   final boolean isConstrained(Object value) {
      NetworkState state = (NetworkState)value;
      int sdkInt = Build.VERSION.SDK_INT;
      boolean constrained = true;
      // Below API 24 only state.write counts, so a state with write true and read false is not
      // constrained. From API 24 on, that same state is constrained.
      if (sdkInt < 24) {
         Logger.get();
         constrained = state.write ^ true;
      } else if (state.write && state.read) {
         constrained = false;
      }

      return constrained;
   }

   public RoamingStateCheck(Context context, TaskExecutor executor) {
      super(Trackers.read(context, executor).networkStateTracker);
   }

   @Override
   final boolean read(WorkSpec spec) {
      boolean required;
      // Only work whose required network type is NOT_ROAMING is governed by this check.
      if (spec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING) {
         required = true;
      } else {
         required = false;
      }

      return required;
   }

   static {
      Logger.tag("NetworkNotRoamingCtrlr");
   }
}
