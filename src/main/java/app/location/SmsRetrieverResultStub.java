/*
 * Server side of the result callback: code 1 carries a Status, which is decoded and passed to
 * onResult.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class SmsRetrieverResultStub extends CallbackStubBase implements SmsRetrieverResultCallback {
    public SmsRetrieverResultStub() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int flags) {
        // Other codes return false, meaning unhandled. A null Status is delivered when the
        // Parcel's marker int is 0.
        if (i != 1) {
            return false;
        }
        onResult(ParcelHelper.readParcelable(parcel, Status.CREATOR));
        return true;
    }
}
