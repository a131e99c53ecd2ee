/*
 * Constraint controller for work that needs an unmetered network, fed by the shared network
 * tracker.
 */
package app.location;

import android.content.Context;
import android.os.Build;

public final class UnmeteredNetworkController extends BaseConstraintController {
    public UnmeteredNetworkController(Context context, BackgroundExecutor backgroundExecutor) {
        super(TrackerRegistry.get(context, backgroundExecutor).networkTracker);
    }

    @Override
    final boolean hasConstraint(JobSpec jobSpec) {
        // TEMPORARILY_UNMETERED counts only on API 30 and later; on older releases such jobs are
        // not claimed here.
        return jobSpec.constraints.requiredNetwork == NetworkKind.UNMETERED || (Build.VERSION.SDK_INT >= 30 && jobSpec.constraints.requiredNetwork == NetworkKind.TEMPORARILY_UNMETERED);
    }

    @Override
    final boolean isConstrained(Object obj) {
        NetworkStatus networkStatus = (NetworkStatus) obj;
        // Work is constrained when the device is offline or the connection is metered; only a
        // connected, unmetered network lifts it.
        return !networkStatus.connected || networkStatus.metered;
    }
}
