/*
 * Handles a location result by storing result.write() into the TaskSource. It then asks the client
 * to run a listener request for itself under the key "GetCurrentLocation" with the flag false, and
 * swallows any RemoteException from that request.
 */
package app.location;

import android.os.RemoteException;

final class LocationResultCallback extends LocationCallback {
    final LocationServiceClient client;
    final TaskSource taskSource;

    @Override
    public final void onLocationResult(com.google.android.gms.location.LocationResult result) {
        // The task is completed first, so a failing listener request cannot keep the result from
        // being delivered.
        this.taskSource.setResult(result.write());
        try {
            this.client.runListenerRequest(ListenerRegistry.createListenerKey(this, "GetCurrentLocation"), false, new TaskSource());
        } catch (RemoteException e) {
        }
    }

    LocationResultCallback(LocationServiceClient client, TaskSource source) {
        super();
        this.client = client;
        this.taskSource = source;
    }
}
