/*
 * A task that cancels an ApiClientImpl's pending work and holds the client only weakly, so a
 * queued task does not keep it alive.
 */
package app.location;

import java.lang.ref.WeakReference;

final class WeakCallback extends AbstractTask
{
    private final WeakReference apiClientRef;
    
    @Override
    public final void execute() {
        final ApiClientImpl apiClient = (ApiClientImpl)this.apiClientRef.get();
        // The client has already been collected, so there is nothing left to cancel.
        if (apiClient == null) {
            return;
        }
        ApiClientImpl.cancelPending(apiClient);
    }
    
    WeakCallback(final ApiClientImpl apiClient) {
        this.apiClientRef = new WeakReference(apiClient);
    }
}
