/*
 * Base-class form of the incoming binder dispatch, with a final onTransact. Client codes have
 * their interface token enforced, higher codes are first offered to Binder, and whatever is still
 * unhandled goes to dispatchTransaction.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub for incoming binder transactions.
 */
public class RemoteServiceStubBase extends Binder implements IInterface {

    public RemoteServiceStubBase(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int method, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = false;
        // A request whose token does not match the descriptor makes enforceInterface throw
        // SecurityException before any dispatch.
        if (method > 0xFFFFFF) {
            // App framework request
            result = super.onTransact(method, data, reply, flags);
        } else {
            // Client request
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (result) return true;

        // A framework code that Binder did not handle also ends up here.
        return dispatchTransaction(method, data, reply, flags);
    }

    /**
     * Subclasses override this to handle cross-process calls.
     */
    protected boolean dispatchTransaction(int method, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
