/*
 * Builds a network callback that reports connectivity changes to dataCallback, if one is set. The
 * constructor only creates the callback and does not register it. A change is reported only when
 * CurrencyUtils.isOnline agrees with it.
 */
package app.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

public final class NetworkMonitor {
    public ConnectivityManager.NetworkCallback networkCallback;
    public ConnectivityManager connectivityManager;
    public NetworkRequest networkRequest = new NetworkRequest.Builder().build();

    public DataCallback dataCallback;

    public static NetworkMonitor instance;

    public NetworkMonitor(Context context) {
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Reports online only when the device is confirmed online.
                if (dataCallback != null && CurrencyUtils.isOnline(context)) {
                    dataCallback.onStatusChanged(true);
                }
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // Losing one network while another still connects does not report offline.
                if (dataCallback != null && !CurrencyUtils.isOnline(context)) {
                    dataCallback.onStatusChanged(false);
                }
            }
        };
    }
}
