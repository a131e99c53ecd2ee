/*
 * Relays connection callbacks from an ApiConnector to one ConnectingClient. On connect it hands
 * the client's pending task a WeakResultCallback built on that client. On failure it holds the
 * client's lock and either continues the connect sequence or passes the failure to handleFailure.
 */
package app.location;

import android.os.Bundle;

final class ListenerAdapter implements ApiConnector.ConnectionCallbacks, ApiConnector.FailureListener {
    final ConnectingClient connectingClient;

    @Override
    public final void onConnected(Bundle connectionHint) {
        ClientSettings clientSettings = NullChecks.checkNotNull(ConnectingClient.getSettings(this.connectingClient));
        NullChecks.checkNotNull(ConnectingClient.getPendingTask(this.connectingClient)).setCallback(new WeakResultCallback(this.connectingClient));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult failure) {
        ConnectingClient.getLock(this.connectingClient).lock();
        try {
            // A retryable failure takes the success path: onSuccess and then onConnected. The
            // finally block still releases the lock on this early return.
            if (ConnectingClient.isRetryable(this.connectingClient, failure)) {
                this.connectingClient.onSuccess();
                this.connectingClient.onConnected();
                return;
            }
            ConnectingClient.handleFailure(this.connectingClient, failure);
        } finally {
            ConnectingClient.getLock(this.connectingClient).unlock();
        }
    }

    /**
     * Suspension is ignored here.
     */
    @Override
    public final void onConnectionSuspended(int reason) {
    }

    ListenerAdapter(ConnectingClient client, ReservedTypeTwo reserved) {
        this.connectingClient = client;
    }
}
