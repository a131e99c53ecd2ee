package app.location;

import com.google.android.gms.common.api.Status;

final class StatusCallbackAdapter extends SignInCallbackStub {
    final SignOutOperation operation;
    /**
     * Constructs the callback.
     *
     * @param operation The operation that receives the reported statuses.
     */
    StatusCallbackAdapter(SignOutOperation operation) {
        this.operation = operation;
    }

    /**
     * Called to report a status update.
     *
     * @param status the status update
     */
    @Override
    public final void onStatus(Status status) {
        // Every status is passed to the operation unchanged.
        operation.handleStatus(status);
    }
}
