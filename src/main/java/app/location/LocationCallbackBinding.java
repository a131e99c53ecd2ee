/*
 * Holds a location callback and its listener registration. When run with a service client and a
 * result holder, it casts both and asks the client to remove those location updates, with the
 * outcome going to the holder.
 */
package app.location;

public final class LocationCallbackBinding implements PairCallback {
    public final LocationCallback callback;
    public final ListenerRegistration listenerHolder;

    @Override
    public final void accept(Object rawClient, Object rawHolder) {
        LocationCallback callback = this.callback;
        ListenerRegistration listenerHolder = this.listenerHolder;
        LocationServiceClient client = (LocationServiceClient) rawClient;
        ResultHolder holder = (ResultHolder) rawHolder;
        Api api = LocationApi.API;
        client.removeLocationUpdates(callback, listenerHolder, holder);
    }

    public LocationCallbackBinding(LocationCallback callback, ListenerRegistration listenerHolder) {
        this.callback = callback;
        this.listenerHolder = listenerHolder;
    }
}
