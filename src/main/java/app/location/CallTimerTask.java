/*
 * Timer task that, on each tick of the timer thread, posts a duration update for its call to the
 * activity's UI thread, since views may only be changed there.
 */
package app.location;

import com.sendbird.calls.DirectCall;

import java.util.TimerTask;

public final class CallTimerTask extends TimerTask {
    public final CallActivity activity;
    private DirectCall call;

    CallTimerTask(CallActivity activity, DirectCall directCall) {
        this.activity = activity;
        this.call = directCall;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.runOnUiThread(new TimerRunnables.UpdateDuration(this, this.call));
    }
}
