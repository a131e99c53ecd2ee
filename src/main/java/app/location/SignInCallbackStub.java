/*
 * Implements each sign-in result callback by throwing UnsupportedOperationException, so any result
 * delivered to this class fails instead of being handled.
 */
package app.location;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbackStub extends SignInCallbacks {

    @Override
    public void onAccountResult(GoogleSignInAccount account, Status status) {
        throw new java.lang.UnsupportedOperationException();
    }

    @Override
    public void onStatusResult(Status status) {
        throw new UnsupportedOperationException();

    }


    @Override
    public void onErrorResult(Status status) {
        throw new UnsupportedOperationException();

    }
}
