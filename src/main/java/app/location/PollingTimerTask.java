package app.location;

import java.util.TimerTask;

final class PollingTimerTask extends TimerTask {

    int seconds;
    int minutes;
    final TripFragment outer;

    PollingTimerTask(TripFragment fragment, int minutes, int seconds) {
        this.outer = fragment;
        this.seconds = seconds;
        this.minutes = minutes;
    }

    @Override
    public void run() {
        this.outer.hostActivity.runOnUiThread(new PollingTick(this));
    }
}
