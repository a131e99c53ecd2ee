/*
 * When run, clears the handler's connecting flag and, if the client is not yet connected, logs and
 * passes the service to the client's onConnected.
 */
package app.location;

final class ServiceConnectRunnable implements Runnable {
    private final RemoteService call;
    private final ServiceConnectionHandler holder;

    ServiceConnectRunnable(ServiceConnectionHandler handler, RemoteService service) {
        call = service;
        holder = handler;
    }

    @Override
    public final void run() {
        // Holds the handler's monitor so clearing the flag and checking the connection happen
        // together with respect to other code synchronized on it.
        synchronized (this.holder) {
            ServiceConnectionHandler.setConnecting(this.holder, false);
            if (!this.holder.client.isConnected()) {
                this.holder.client.logger().verbose().log("Connected to service");
                this.holder.client.onConnected(this.call);
            }
        }
    }
}
