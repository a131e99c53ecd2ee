/*
 * Runnable that passes a connection handler's manager and a component name to
 * ServiceConnectionManager.access$3300 when run.
 */
package app.location;

import android.content.ComponentName;

final class ServiceDisconnectTask implements Runnable {
    private final ComponentName componentName;
    private final ConnectionHandler connection;

    ServiceDisconnectTask(ConnectionHandler connection, ComponentName componentName) {
        this.componentName = componentName;
        this.connection = connection;
    }

    @Override
    public final void run() {
        ServiceConnectionManager.access$3300(this.connection.manager, this.componentName);
    }
}
