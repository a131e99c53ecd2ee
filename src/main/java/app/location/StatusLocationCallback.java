/*
 * Completes the stored TaskSource from a status and Location reported by the service, passing both
 * to TaskUtils.setResultOrApiException.
 */
package app.location;

import android.location.Location;

final class StatusLocationCallback extends StatusLocationCallbackBase {
    final TaskSource taskSource;

    StatusLocationCallback(LocationServiceClient client, TaskSource source) {
        this.taskSource = source;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Status status, Location location) {
        TaskUtils.setResultOrApiException(status, location, this.taskSource);
    }
}
