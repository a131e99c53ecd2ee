package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a service's lifecycle events to its lifecycle on the main thread, each ahead of the work already queued
 * there, so the lifecycle moves before the service's own callbacks run. An event still waiting is handed on before
 * the next one is put ahead of the queue, so the lifecycle gets them in the order they came.
 */
final class ServiceEventDispatcher {
    final ComponentLifecycle registry;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    ServiceEventDispatcher(LifecycleProvider provider) {
        registry = new ComponentLifecycle(provider);
    }

    final void dispatch(ComponentLifecycle.Event event) {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending.run();
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                registry.handleEvent(event);
            }
        };
        handler.postAtFrontOfQueue(pending);
    }
}
