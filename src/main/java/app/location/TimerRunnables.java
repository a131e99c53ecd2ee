package app.location;

import com.sendbird.calls.DirectCall;

import java.util.Locale;

public final class TimerRunnables {

    // Shows the call's duration as minutes:seconds.
    public static final class UpdateDuration implements Runnable {
        private final CallTimerTask task;
        private final DirectCall call;

        public UpdateDuration(CallTimerTask task, DirectCall call) {
            this.task = task;
            this.call = call;
        }

        @Override
        public final void run() {
            // The duration is in milliseconds: 125400 ms gives 125 s, shown as 02:05. Past 99
            // minutes the minutes field simply grows, as in 100:00.
            long seconds = this.call.getDuration() / 1000;
            this.task.activity.durationText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
