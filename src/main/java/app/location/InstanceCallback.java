/*
 * Stateless PairCallback, shared through INSTANCE, that has the client check location settings
 * with a freshly built default LocationQuery and reports into the given holder.
 */
package app.location;

public final class InstanceCallback implements PairCallback {
    public static final InstanceCallback INSTANCE = new InstanceCallback();

    @Override
    public final void accept(Object rawClient, Object rawHolder) {
        LocationServiceClient client = (LocationServiceClient) rawClient;
        ResultHolder holder = (ResultHolder) rawHolder;
        client.checkLocationSettings(new LocationQuery.Builder().build(), holder);
    }

    private InstanceCallback() {}
}
