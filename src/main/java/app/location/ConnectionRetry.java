package app.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Waits, after a request found no network, for the network to come back, then tells its listener to retry. */
public final class ConnectionRetry {
    public interface Listener {
        void onRetry();
    }

    private final Listener listener;

    public ConnectionRetry(Listener listener) {
        this.listener = listener;
    }

    /** Watches the connectivity while the activity lives; once the network is back, stops watching and retries. */
    public void handle(final Activity activity) {
        // CONNECTIVITY_ACTION is sticky, so when the network is already back the retry can fire at
        // once.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (CurrencyUtils.isNetworkAvailable(activity)) {
                    // Unregisters before retrying, so later connectivity broadcasts cannot trigger
                    // a second retry.
                    activity.unregisterReceiver(this);
                    listener.onRetry();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
