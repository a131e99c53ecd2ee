/*
 * Sign-in API task that sends a sign-out request through the client's service proxy along with the
 * client's options; the reply is adapted to this task through StatusCallbackAdapter.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class SignOutOperation extends BaseSignInOperation {
    SignOutOperation(ApiConnector connector) {
        super(connector);
    }

    @Override
    public final void execute(Api.Client client) throws RemoteException {
        SignInClient signInClient = (SignInClient) client;
        ((SignInServiceProxy) signInClient.getService()).signOut(new StatusCallbackAdapter(this), signInClient.getOptions());
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The failure Status is itself the result, matching the Status a successful sign-out
        // delivers.
        return status;
    }
}
