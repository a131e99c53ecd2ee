/*
 * Runnable that sends default event parameters and app info to the measurement service. If no
 * service is available it logs an error and returns. A RemoteException from the binder call is
 * logged and not rethrown.
 */
package app.location;

import android.os.Bundle;
import android.os.RemoteException;

final class DefaultEventParamsTask implements Runnable {
    private final Bundle parameters;
    private final AppInfo appInfo;
    private final MeasurementServiceClient client;

    DefaultEventParamsTask(MeasurementServiceClient client, AppInfo appInfo, Bundle bundle) {
        this.appInfo = appInfo;
        this.parameters = bundle;
        this.client = client;
    }

    @Override
    public final void run() {
        // The service is looked up when the task runs, not when it is built, so it uses whatever
        // the client holds at that moment.
        MeasurementService service = MeasurementServiceClient.getService(this.client);
        if (service == null) {
            this.client.getLogger().error().log("Failed to send default event parameters to service");
            return;
        }
        try {
            // keeps the RemoteException handler below valid for the binder call
            if (false) {
                throw (RemoteException) null;
            }
            // Only appInfo is checked; the parameters bundle is passed on as given, even if it is
            // null.
            Checks.checkNotNull(this.appInfo);
            service.setDefaultEventParameters(this.parameters, this.appInfo);
        } catch (RemoteException e) {
            this.client.getLogger().error().log("Failed to send default event parameters to service", e);
        }
    }
}
