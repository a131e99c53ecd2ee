/*
 * PairCallback that checks a LocationSettingsRequest through the client's LocationManagerService.
 * It rejects a null request first and wraps the result holder in a SuccessCallback for the reply.
 */
package app.location;

public final class SettingsRequestCallback implements PairCallback {
    public final LocationSettingsRequest request;

    @Override
    public final void accept(Object rawClient, Object rawHolder) {
        LocationSettingsRequest code = request;
        LocationServiceClient client = (LocationServiceClient) rawClient;
        ResultHolder holder = (ResultHolder) rawHolder;
        boolean hasRequest = code != null;
        int flags = LocationSettingsClient.DEFAULT_FLAGS;
        // A null request fails here with this message, before the service is reached.
        Preconditions.checkArgument(hasRequest, "locationSettingsRequest can't be null");
        ((LocationManagerService) client.getService()).checkSettings(code, new SuccessCallback(holder), null);
    }

    public SettingsRequestCallback(LocationSettingsRequest code) {
        this.request = code;
    }
}
