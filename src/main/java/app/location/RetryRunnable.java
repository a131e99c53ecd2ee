package app.location;

import java.util.Objects;

final class RetryRunnable implements Runnable {

    private RetryCallback callback;

    RetryRunnable(RetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (CurrencyUtils.isNetworkAvailable(callback.outer.hostActivity)) {
            if (TripFragment.access$4200(callback.outer) == 9) {
                if (!Objects.equals(callback.outer.hostActivity.trip.originKey, "null")
                        && !Objects.equals(callback.outer.hostActivity.trip.destinationKey, "null")
                        && callback.outer.hostActivity.trip.attemptCount < 2) {
                    callback.outer.reloadTrip();
                } else if ((Objects.equals(callback.outer.hostActivity.trip.originKey, "null")
                        && Objects.equals(callback.outer.hostActivity.trip.destinationKey, "null"))
                        || callback.outer.hostActivity.trip.attemptCount > 0) {
                    if (callback.outer.hostActivity.trip.status == 7
                            && callback.outer.hostActivity.trip.subStatus != 0) {
                        TripFragment.access$4900(callback.outer);
                    } else {
                        TripFragment.access$5200(callback.outer);
                        AppPreferences.setWaiting(false);
                        AppPreferences.resetTripState();
                    }
                } else {
                    callback.outer.reloadTrip();
                }
            } else if (TripFragment.access$4200(callback.outer) == 6) {
                if (AppPreferences.hasPendingTrip()) {
                    TripFragment.access$4900(callback.outer);
                } else {
                    callback.outer.continueTrip();
                }
            } else {
                TripFragment.access$3400(callback.outer, TripFragment.access$4200(callback.outer));
            }
        } else {
            CurrencyUtils.showMessage(callback.outer.hostActivity.getResources().getString(R.string.trip_no_connection), callback.outer.getActivity());
            callback.outer.hostActivity.offlineHandler.handle(callback.outer.hostActivity);
        }
    }
}
