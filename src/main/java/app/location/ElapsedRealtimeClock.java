/*
 * Reports milliseconds since boot, sleep included, via SystemClock.elapsedRealtime.
 */
package app.location;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

    @Override
    public final long init() {
        return SystemClock.elapsedRealtime();
    }
}
