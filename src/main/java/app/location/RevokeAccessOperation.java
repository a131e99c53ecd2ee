/*
 * Sign-in API task that sends a revoke request through the client's service proxy along with the
 * client's options; the reply returns through RevokeAccessCallback.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RevokeAccessOperation extends BaseSignInOperation {
    RevokeAccessOperation(ApiConnector connector) {
        super(connector);
    }

    @Override
    public final void execute(Api.Client client) throws RemoteException {
        SignInClient signInClient = (SignInClient) client;
        ((SignInServiceProxy) signInClient.getService()).revoke(new RevokeAccessCallback(this), signInClient.getOptions());
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The failure Status is itself the result, so callers receive a Status on both success and
        // failure.
        return status;
    }
}
