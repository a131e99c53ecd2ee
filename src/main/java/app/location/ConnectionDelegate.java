/*
 * Adapts ApiClientImpl to ConnectionCheck by asking the client on every call, so the answer
 * follows its current connection.
 */
package app.location;

final class ConnectionDelegate implements ConnectionCheck {
    final ApiClientImpl apiClient;

    @Override
    public final boolean isConnected() {
        return this.apiClient.isConnected();
    }

    ConnectionDelegate(ApiClientImpl paramGoogleApiClientImpl) {
        this.apiClient = paramGoogleApiClientImpl;
    }
}
