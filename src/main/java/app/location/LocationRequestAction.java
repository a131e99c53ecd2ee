/*
 * Pairs a ProviderClient with a Play services LocationRequest. When run with a service client and
 * a result holder, it casts both and starts updates through requestLocationUpdates. The provider
 * brings the listener registration and the holder receives the outcome.
 */
package app.location;

public final class LocationRequestAction implements PairCallback {
    public final ProviderClient provider;
    public final com.google.android.gms.location.LocationRequest request;

    @Override
    public final void accept(Object rawClient, Object rawHolder) {
        ProviderClient providerClient = this.provider;
        com.google.android.gms.location.LocationRequest request = this.request;
        LocationServiceClient client = (LocationServiceClient) rawClient;
        ResultHolder holder = (ResultHolder) rawHolder;
        Api api = LocationApi.API;
        client.requestLocationUpdates(providerClient, request, holder);
    }

    public LocationRequestAction(ProviderClient provider, com.google.android.gms.location.LocationRequest request) {
        this.provider = provider;
        this.request = request;
    }
}
