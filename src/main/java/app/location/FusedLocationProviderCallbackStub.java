/*
 * Receiving side of the callback binder. The base class is given the interface descriptor, and
 * dispatchTransaction turns each incoming transaction code into a call on the matching abstract
 * method.
 */
package app.location;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends RemoteServiceStubBase implements FusedLocationProviderCallback {

    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) {
        switch (i) {
            case 1:
                StatusResult status = (StatusResult) SafeParcelWriter.readParcelable(data, StatusResult.CREATOR);
                SafeParcelWriter.checkParcelEnd(data);
                onStatusChanged(status);
                return true;
            case 2:
                onLocationUnavailable();
                return true;
            default:
                // Returning false reports that this stub did not handle the code.
                return false;
        }
    }
}
