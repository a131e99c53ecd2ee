/*
 * Handles the outcome of a connection attempt for a BaseClient2. Success reports
 * ConnectionStatus.SUCCESS to the client's callbacks. Failure either calls notifyError with 16 or
 * passes the status to the callbacks and then to the client.
 */
package app.location;

import android.os.Bundle;

public final class ConnectTask extends PendingIntentTask {
    final BaseClient2 client;

    public ConnectTask(BaseClient2 baseClient2, int statusCode, Bundle bundle) {
        super(baseClient2, statusCode, null);
        this.client = baseClient2;
    }

    @Override // app.location.PendingIntentTask
    protected final void handleFailure(ConnectionStatus status) {
        // Both checks must hold for notifyError to be called. Otherwise the status reaches the
        // callbacks before onConnectionFailed runs.
        if (this.client.isFallbackEnabled() && BaseClient2.shouldFail(this.client)) {
            BaseClient2.notifyError(this.client, 16);
        } else {
            this.client.connectionCallbacks.onReportResult(status);
            this.client.onConnectionFailed(status);
        }
    }

    @Override // app.location.PendingIntentTask
    protected final boolean handleSuccess() {
        this.client.connectionCallbacks.onReportResult(ConnectionStatus.SUCCESS);
        return true;
    }
}
