/*
 * Connects crash reporting to an EventConnector. sendReport logs a crash event carrying a fatal
 * flag and a timestamp. register attaches a CrashEventListener under the crash origin with the
 * given executor and listener.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crash.FirebaseCrash;

import java.util.concurrent.ExecutorService;

public final class CrashReporter
{
    private final EventConnector router;
    
    public CrashReporter(final EventConnector router) {
        this.router = router;
    }
    
    public final void sendReport(final boolean fatal, final long timestamp) {
        final Bundle bundle = new Bundle();
        // The flag is stored as int 1 or 0, not as a boolean, so readers must use getInt.
        bundle.putInt("fatal", (fatal ? 1 : 0));
        bundle.putLong("timestamp", timestamp);
        this.router.logEvent("crash", "", bundle);
    }
    
    public final void register(final Context context, final ExecutorService executorService, final FirebaseCrash.RemoteActionCompatParcelizer listener) {
        this.router.registerListener("crash", new CrashEventListener(context, executorService, listener));
    }
}
