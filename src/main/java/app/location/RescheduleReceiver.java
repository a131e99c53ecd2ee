/*
 * A broadcast receiver that triggers rescheduling. On API 23 and newer it passes its pending
 * broadcast result to BackgroundScheduler; on older versions it starts a service with a reschedule
 * intent.
 */
package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class RescheduleReceiver extends BroadcastReceiver {

    static {
        WorkLogger.tagWithPrefix("RescheduleReceiver");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        WorkLogger.get();
        if (Build.VERSION.SDK_INT >= 23) {
            // hand the pending broadcast result to the scheduler so it can finish asynchronously
            try {
                BackgroundScheduler.getInstance(context).setReschedulePendingResult(goAsync());
            } catch (IllegalStateException e) {
                WorkLogger.get();
                Throwable[] th = new Throwable[1];
                th[0] = e;
            }
        } else {
            context.startService(RescheduleIntents.createIntent(context));
        }
    }
}
