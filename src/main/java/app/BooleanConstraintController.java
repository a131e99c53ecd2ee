/*
 * Reports a work spec as blocked when its constraints require the flag and the flag tracker from
 * Trackers.getInstance currently holds false.
 */
package app;

import android.content.Context;

public final class BooleanConstraintController extends ConstraintController {
    // Constrained while the tracked flag is false.
    @Override
    final boolean isConstrained(Object obj) {
        return !((Boolean) obj).booleanValue();
    }

    public BooleanConstraintController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).flagTracker);
    }

    @Override
    final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresFlag;
    }
}
