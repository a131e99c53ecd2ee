package app.location;

import com.google.common.base.Preconditions;

/**
 * A failed connection result awaiting resolution, together with the client ID it belongs to.
 */
final class ResolutionRequest {
    // Client ID for the client whose result this is.
    private final int clientId;

    // Result for the failed connection whose resolution was requested.
    private final ConnectionResult connectionResult;

    ResolutionRequest(ConnectionResult connectionResult, int clientId) {
        // A null result is rejected at construction, so the getters never return null.
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.clientId = clientId;
    }

    final int getClientId() {
        return clientId;
    }

    final ConnectionResult getConnectionResult() {
        return connectionResult;
    }
}
