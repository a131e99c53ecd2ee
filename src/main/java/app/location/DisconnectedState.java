/*
 * Idle client state: connect moves the manager to connecting, submitting a request throws, and
 * connection callbacks are ignored. Entering it disconnects every client and resets the api
 * client's scopes to an empty set.
 */
package app.location;

import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;

public final class DisconnectedState implements ClientState
{
    private final StateManager stateManager;
    
    @Override
    public final void connect() {
        this.stateManager.transitionToConnecting();
    }
    
    @Override
    public final Request submit(final Request request) {
        // No request can be queued here; StateManager.submit has already called prepare on the
        // request before this throws.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
    
    @Override
    public final void onConnected(final Bundle bundle) {
    }
    
    @Override
    public final void begin() {
        // Runs on entry from StateManager.transitionToDisconnected under the manager's lock, but
        // not for the initial state that the manager's constructor installs.
        for (final Api.Client client : (Collection<Api.Client>) this.stateManager.clients.values()) {
            client.disconnect();
        }
        this.stateManager.apiClient.scopes = Collections.emptySet();
    }
    
    @Override
    public final void onConnectionSuspended(final int n) {
    }
    
    public DisconnectedState(final StateManager stateManager) {
        this.stateManager = stateManager;
    }
    
    @Override
    public final void onApiConnectionResult(final ConnectionResult connectionResult, final Api api, final boolean b) {
    }
    
    @Override
    public final boolean isDisconnected() {
        return true;
    }
}
