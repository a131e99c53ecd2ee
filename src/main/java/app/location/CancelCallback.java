/*
 * On cancellation, asks the stored client to run a listener request for the stored key with the
 * flag set to true. A RemoteException from that call is swallowed, so it does not reach the
 * canceller.
 */
package app.location;

import android.os.RemoteException;

public final class CancelCallback implements OnCanceledListener {
    public final LocationServiceClient client;
    public final ListenerHolder.ListenerKey listenerKey;

    @Override
    public final void onCanceled() {
        LocationServiceClient client;
        ListenerHolder.ListenerKey listenerKey;
        try {
            client = this.client;
            listenerKey = this.listenerKey;
            // The new TaskSource is not kept, so the outcome of this request is not observed here.
            // LocationResultCallback makes the same call with false.
            client.runListenerRequest(listenerKey, true, new TaskSource());
        } catch (RemoteException e) {
        }
    }

    public CancelCallback(LocationServiceClient client, ListenerHolder.ListenerKey listenerKey) {
        this.client = client;
        this.listenerKey = listenerKey;
    }
}
