/*
 * Work constraint check for specs with requiresNotLow set; such work is held while the tracked
 * boolean is false.
 */
package app.location;

import android.content.Context;

public final class ColorStateCheck extends ConstraintController {
   @Override
   final boolean isConstrained(Object value) {
      // The tracked value is unboxed as a Boolean: false means constrained, true means met.
      return !(Boolean)value;
   }

   public ColorStateCheck(Context context, TaskExecutor executor) {
      super(Trackers.read(context, executor).read);
   }

   @Override
   final boolean read(WorkSpec spec) {
      return spec.constraints.requiresNotLow;
   }
}
