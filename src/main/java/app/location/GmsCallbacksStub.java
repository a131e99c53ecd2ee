/*
 * Receives incoming binder calls for the IGmsCallbacks interface and dispatches them by
 * transaction code to onPostInitComplete, onAccountValidated or onConnectionResponse, which this
 * abstract class does not define itself. Each handled call unpacks its arguments in a fixed order,
 * checks the data end, invokes the handler and writes a no-exception reply.
 */
package app.location;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public abstract class GmsCallbacksStub extends BinderStubBase implements BinderService {
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        int _arg0;
        IBinder _arg1;
        ConnectionResponse _arg2;
        Bundle _arg1_2;
        // Code 1 reads an int, a binder and a Bundle, code 2 an int and a Bundle, and code 3 an
        // int, a binder and a ConnectionResponse. Any other code returns false to signal that it
        // was not handled.
        switch (code) {
            case 1:
                _arg0 = data.readInt();
                _arg1 = data.readStrongBinder();
                _arg1_2 = (Bundle) ParcelWriter.readParcelable(data, android.os.Bundle.CREATOR);
                ParcelWriter.checkDataEnd(data);
                onPostInitComplete(_arg0, _arg1, _arg1_2);
                reply.writeNoException();
                return true;
            case 2:
                _arg0 = data.readInt();
                _arg1_2 = (Bundle) ParcelWriter.readParcelable(data, Bundle.CREATOR);
                ParcelWriter.checkDataEnd(data);
                onAccountValidated(_arg0, _arg1_2);
                reply.writeNoException();
                return true;
            case 3:
                _arg0 = data.readInt();
                _arg1 = data.readStrongBinder();
                _arg2 = (ConnectionResponse) ParcelWriter.readParcelable(data, ConnectionResponse.CREATOR);
                ParcelWriter.checkDataEnd(data);
                onConnectionResponse(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
        }
        return false;
    }

    public GmsCallbacksStub() {
        // This descriptor string names the callback interface that remote callers address.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }
}
