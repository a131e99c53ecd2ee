/*
 * Per-state behaviour that StateManager delegates to; the manager calls begin once right after
 * installing each new state, while holding its lock.
 */
package app.location;

import android.os.Bundle;

public interface ClientState
{
    void connect();
    
    boolean isDisconnected();
    
    void begin();
    
    void onConnectionSuspended(final int p0);
    
    void onConnected(final Bundle p0);
    
    Request submit(final Request p0);
    
    void onApiConnectionResult(final ConnectionResult p0, final Api p1, final boolean p2);
}
