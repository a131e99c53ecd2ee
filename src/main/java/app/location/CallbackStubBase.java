/*
 * Server-side Binder base that registers itself under a descriptor and routes incoming calls to
 * dispatchTransaction.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class CallbackStubBase extends Binder implements IInterface {
    protected CallbackStubBase(String descriptor) {
        // attachInterface lets queryLocalInterface return this object for the same descriptor.
        // This is how asInterface methods skip the proxy when caller and service share a process.
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2, flags);
    }

    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
