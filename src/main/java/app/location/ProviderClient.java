/*
 * Keeps a swappable ListenerHolder and a dirty flag under its own lock. When run with a service
 * client, it takes the current listener and hands it, with the flag, to the RequestHandler.
 * onRetry clears the flag and passes the current listener to the owner. setClient swaps in a new
 * holder and releases the old one.
 */
package app.location;

/**
 * Holds the listener registration of a location update request and hands it to a {@link RequestHandler}.
 */
final class ProviderClient implements PairCallback, ResultSource {

    final LocationApi owner;
    /**
     * Starts true and only onRetry sets it false; accept reads it under the lock and forwards that
     * snapshot to the handler.
     */
    private boolean dirty;
    private ListenerHolder holder;

    private final RequestHandler requestHandler;

    ProviderClient(final LocationApi locationApi, ListenerHolder holder, RequestHandler requestHandler) {
        this.owner = locationApi;
        this.dirty = true;
        this.holder = holder;
        this.requestHandler = requestHandler;
    }

    @Override
    public final void accept(Object client, Object resultHolder) {
        LocationServiceClient serviceClient = (LocationServiceClient) client;
        ResultHolder completion = (ResultHolder) resultHolder;
        ListenerHolder.Listener provider;
        boolean dirty;
        synchronized (this) {
            // Take, flag read and release happen in one locked block, so setClient cannot swap the
            // holder between them.
            provider = this.holder.take();
            dirty = this.dirty;
            this.holder.release();
        }
        // When no listener can be taken, the result holder gets false and the handler is never
        // called.
        if (provider == null) {
            completion.trySetResult(false);
        } else {
            requestHandler.handle(serviceClient, provider, dirty, completion);
        }
    }

    @Override
    public final void onRetry() {
        ListenerHolder.Listener listener;
        synchronized (this) {
            this.dirty = false;
            listener = holder.take();
        }
        if (listener != null) {
            owner.notifyListener(listener, 2441);
        }
    }

    @Override
    public final void setClient(ListenerHolder holder) {
        synchronized (this) {
            // Passing the current holder again does nothing, so the holder in use is not released.
            if (this.holder == holder) return;
            this.holder.release();
            this.holder = holder;
        }
    }

    @Override
    public final ListenerHolder getHolder() {
        synchronized (this) {
            return holder;
        }
    }
}
