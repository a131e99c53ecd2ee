/*
 * Queued measurement task that reports an activity's creation to the measurement service, along
 * with a filtered copy of its saved state and the task's timestamp. The constructor ties the task
 * to the callbacks' client, and runTask builds the bundle when it runs and then calls the service.
 */
package app.location;

import android.app.Activity;
import android.os.Bundle;

final class ActivityCreatedTask extends MeasurementClient.MeasurementTask {
    private final Bundle savedState;

    private final Activity activity;

    private final MeasurementClient.LifecycleCallbacks callbacks;

    ActivityCreatedTask(MeasurementClient.LifecycleCallbacks callbacks, Bundle bundle, Activity activity) {
        // MeasurementTask is an inner class of the client, so this qualified super call supplies
        // that client as the enclosing instance.
        callbacks.client.super();
        this.savedState = bundle;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    final void runTask() {
        // A null saved state is passed on as null; otherwise a new bundle is sent even when it
        // ends up empty.
        Bundle bundle = null;
        if (this.savedState != null) {
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = this.savedState;
            // only the screen service state is passed on to the service
            if (bundle3.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = bundle3.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle2.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
            bundle = bundle2;
        }
        Checks.checkNotNull(MeasurementClient.getService(this.callbacks.client)).onActivityCreated(ObjectHandle.wrap(this.activity), bundle, this.timestamp);
    }
}
