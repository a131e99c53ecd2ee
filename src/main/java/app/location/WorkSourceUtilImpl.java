package app.location;

import android.os.WorkSource;

public final class WorkSourceUtilImpl {
    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(WorkSource workSource) {
        // The null check comes first, so isEmpty is never called on null.
        return workSource == null || workSource.isEmpty();
    }
}
