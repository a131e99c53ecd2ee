/*
 * Holds pending results in a weakly keyed, synchronized set and attaches the shared ReadHolder to
 * each one it tracks. cancelAll detaches that holder from every result but drops only the finished
 * ones.
 */
package app.location;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ApiClientTracker {
    public static final Status CONNECTION_LOST =
            new Status(8, "The connection to Google Play services was lost");

    private final ReadHolder readHolder;
    final Set trackers;

    public ApiClientTracker() {
        // Weak keys let results that nothing else references drop out of the set without explicit
        // removal.
        this.trackers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        this.readHolder = new ReadHolder(this);
    }

    public final void cancelAll() {
        // Iterates a snapshot array, so removing finished results does not disturb the live set.
        for (BasePendingResult result : (BasePendingResult[]) this.trackers.toArray(new BasePendingResult[0])) {
            result.setReadHolder(null);
            if (result.isFinished()) {
                this.trackers.remove(result);
            }
        }
    }

    final void track(BasePendingResult pendingResult) {
        this.trackers.add(pendingResult);
        pendingResult.setReadHolder(this.readHolder);
    }
}
