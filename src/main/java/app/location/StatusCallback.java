/*
 * Result callback that passes the service's Status, together with the stored data and result
 * holder, to LocationSettingsHelper.handle.
 */
package app.location;

final class StatusCallback extends ResultCallbacks.Base {
    final Object data;
    final ResultHolder holder;

    StatusCallback(LocationServiceClient client, Object data, ResultHolder holder) {
        super();
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Status status) {
        LocationSettingsHelper.handle(status, data, holder);
    }
}
