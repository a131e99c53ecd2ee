/*
 * Binder stub registered under the revocation service descriptor: transaction code 1 calls
 * revokeAccess and code 2 calls clearAccount, and any other code returns false so the transaction
 * is reported as unhandled.
 */
package app.location;

import android.os.Parcel;

public abstract class RevocationServiceStub extends BinderStub implements IRevocationService {

    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            clearAccount();
        } else {
            revokeAccess();
        }
        return true;
    }
}
