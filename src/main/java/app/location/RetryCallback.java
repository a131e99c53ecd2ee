package app.location;

import android.os.Handler;

final class RetryCallback implements ConnectionRetry.Listener {

    final TripFragment outer;

    RetryCallback(TripFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onRetry() {
        new Handler().postDelayed(new RetryRunnable(this), 500);
    }
}
