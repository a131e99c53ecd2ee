/*
 * Binder callback interface through which sign-in service results return: a Status for revoke and
 * sign-out, plus an account for sign-in.
 */
package app.location;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface ISignInCallbacks extends IInterface {
    void onRevokeResult(Status status);

    void onSignInResult(GoogleSignInAccount googleSignInAccount, Status status);

    void onSignOutResult(Status status);
}
