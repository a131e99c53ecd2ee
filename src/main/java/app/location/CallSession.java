/*
 * Declares a call session contract: room manager, a double value, readiness, and a
 * continuation-based collect of recorder state, plus a holder of view lookup caches.
 */
package app.location;

import android.util.SparseArray;
import android.view.View;

public interface CallSession {

    /**
     * The fields are final, but each map or array stays mutable, so callers share and fill the
     * same instances.
     */
    final class ViewCaches {
        public final KeyValueMap<View, ViewValues>
                viewsByKey = new KeyValueMap<>();
        public final SparseArray<View> viewsById = new SparseArray<>();
        public final ItemArray<View> viewSet = new ItemArray<>();
        public final KeyValueMap<String, View> viewsByName = new KeyValueMap<>();

    }

    RoomManager getRoomManager();

    Double getDoubleValue();

    Object collect(CoroutineContinuation<? super Recorder$State> collector);

    Boolean isReady();
}
