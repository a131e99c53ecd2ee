/*
 * Callback that ProviderClient uses to act on a taken listener and its dirty flag.
 */
package app.location;

interface RequestHandler {
    void handle(LocationServiceClient client, ListenerHolder.Listener listener, boolean dirty, ResultHolder resultHolder);
}
