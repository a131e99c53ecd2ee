package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a service's lifecycle events to its lifecycle on the main thread, each ahead of the work already queued
 * there, so the lifecycle moves before the service's own callbacks run.
 */
final class ServiceEventDispatcher {
    final ComponentLifecycle registry;
    private final Handler handler = new Handler(Looper.getMainLooper());

    ServiceEventDispatcher(LifecycleProvider provider) {
        registry = new ComponentLifecycle(provider);
    }

    final void dispatch(ComponentLifecycle.Event event) {
        // postAtFrontOfQueue jumps ahead of pending messages. Events dispatched back to back
        // therefore run in reverse order.
        handler.postAtFrontOfQueue(() -> registry.handleEvent(event));
    }
}
