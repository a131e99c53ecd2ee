package app.location;

import android.os.CountDownTimer;

final class CountdownTimer extends CountDownTimer {

    private TripFragment owner;

    CountdownTimer(TripFragment fragment, long milis) {
        super(milis, 1000);
        owner = fragment;
    }

    @Override
    public void onFinish() {
        AppPreferences.setIsWaitedToAcceptRequest(false);
        if (LocationService.getInstance() != null) {
            LocationService.getInstance().waitingTripBroadcast = false;
        }
        if (AppPreferences.shouldCloseOnFinish()) {
            AppPreferences.setCloseOnFinish(false);
            owner.hostActivity.finish();
        }
        owner.hostActivity.refreshTrip();
        TripFragment.access$3900(owner);
        owner.hideCountdown();
        TripFragment.access$3700(owner);
    }

    // Display seconds left in TextView
    @Override
    public void onTick(long millisUntilFinished) {
        long x = millisUntilFinished / 1000;
        owner.countdownText.setText("" + x);
        owner.countdownProgress.setProgress((int) (millisUntilFinished / 1000F));
        if (AppPreferences.getIsWaitedToAcceptRequest()) {
            if (!TripFragment.access$3800(owner))
                owner.handleCountdownTick();
        } else owner.hideCountdown();
    }
}
