/*
 * An Android Service that reports its own lifecycle to a ServiceEventDispatcher and exposes that
 * dispatcher's registry as its ComponentLifecycle. Observers of the service can follow creation,
 * start and destruction through that registry.
 */
package app.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public class LifecycleOwnerService extends Service implements LifecycleProvider {
    private final ServiceEventDispatcher lifecycleRegistry = new ServiceEventDispatcher(this);

    @Override
    public void onCreate() {
        // ON_CREATE is dispatched before the platform's own onCreate runs.
        lifecycleRegistry.dispatch(ComponentLifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Binding counts as a start for observers. Returning null offers clients no binding
        // interface.
        lifecycleRegistry.dispatch(ComponentLifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onStart(Intent intent, int i) {
        lifecycleRegistry.dispatch(ComponentLifecycle.Event.ON_START);
        super.onStart(intent, i);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // No event is sent here because the platform's default onStartCommand calls onStart, which
        // already dispatches ON_START.
        return super.onStartCommand(intent, i, i2);
    }

    @Override
    public void onDestroy() {
        // ON_STOP goes out before ON_DESTROY, so observers always see the stop before the destroy.
        lifecycleRegistry.dispatch(ComponentLifecycle.Event.ON_STOP);
        lifecycleRegistry.dispatch(ComponentLifecycle.Event.ON_DESTROY);
        super.onDestroy();

    }

    @Override
    public ComponentLifecycle getLifecycle() {
        return (ComponentLifecycle) lifecycleRegistry.registry;
    }
}
