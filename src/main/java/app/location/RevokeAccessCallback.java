/*
 * Callback stub that forwards the Status of a revoke request to its owning operation's
 * deliverResult, completing that task.
 */
package app.location;

import com.google.android.gms.common.api.Status;

final class RevokeAccessCallback extends SignInCallbackStub {

    final RevokeAccessOperation owner;

    RevokeAccessCallback(RevokeAccessOperation signInOperation) {
        super();
        this.owner = signInOperation;
    }

    @Override
    public final void onRevokeResult(Status status) {
        this.owner.deliverResult(status);
    }
}
