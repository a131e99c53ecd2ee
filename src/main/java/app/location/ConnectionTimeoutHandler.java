/*
 * Handles two messages for ClientSupervisor's connection map, each carrying a ConnectionKey in
 * message.obj and processed while holding the map's monitor. Message 0 removes a connection that
 * is still pending, unbinding it first if bound. Message 1 handles a connection still in state 3:
 * it logs a timeout and delivers a disconnect callback.
 */
package app.location;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ConnectionTimeoutHandler implements Handler.Callback {
    final ClientSupervisor supervisor;

    ConnectionTimeoutHandler(ClientSupervisor supervisor, NoOpHolder noOpHolder) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // Lookup, unbind and removal happen as one step relative to any other code synchronizing
        // on the same map.
        if (what == 0) {
            synchronized (ClientSupervisor.getConnections(this.supervisor)) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ConnectionState connectionState = (ConnectionState) ClientSupervisor.getConnections(this.supervisor).get(connectionKey);
                // A missing entry, or one no longer pending, leaves nothing to clean up, but the
                // message still counts as handled.
                if (connectionState != null && connectionState.isPending()) {
                    if (connectionState.isBound()) {
                        connectionState.unbind("GmsClientSupervisor");
                    }
                    ClientSupervisor.getConnections(this.supervisor).remove(connectionKey);
                }
            }
            return true;
        } else if (what != 1) {
            return false;
        } else {
            synchronized (ClientSupervisor.getConnections(this.supervisor)) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ConnectionState connectionState = (ConnectionState) ClientSupervisor.getConnections(this.supervisor).get(connectionKey);
                if (connectionState != null && connectionState.getState() == 3) {
                    String keyText = String.valueOf(connectionKey);
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(keyText), new Exception());
                    // The name comes from the state's component, then the key's component, then
                    // the key's package with class "unknown". That package must be non-null at
                    // that point.
                    ComponentName componentName = connectionState.getComponentName();
                    if (componentName == null) {
                        componentName = connectionKey.getComponentName();
                    }
                    if (componentName == null) {
                        String packageName = connectionKey.getPackageName();
                        Checks.checkNotNull((Object) packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    connectionState.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
    }
}
