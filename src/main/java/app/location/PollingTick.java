package app.location;

final class PollingTick implements Runnable {
    private PollingTimerTask timer;

    PollingTick(PollingTimerTask timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.seconds++;
        if (this.timer.seconds > 59) {
            this.timer.minutes++;
            this.timer.outer.hostActivity.trip.elapsedMinutes = this.timer.minutes;
            this.timer.seconds = 0;
            this.timer.outer.saveTripState();
        }
        if (this.timer.seconds % 20 == 0) {
            this.timer.outer.hostActivity.trip.elapsedSeconds = this.timer.seconds;
            this.timer.outer.saveTripState();
        }

        TripFragment.access$5000(this.timer.outer).setText(this.timer.outer.hostActivity.getResources().getString(R.string.trip_minutes_label));
        TripFragment.access$4700(this.timer.outer).setText(this.timer.outer.hostActivity.getResources().getString(R.string.trip_seconds_label));
        this.timer.outer.minutesText.setText(String.format("", this.timer.minutes));
        this.timer.outer.secondsText.setText(String.format("", this.timer.seconds));
    }
}
