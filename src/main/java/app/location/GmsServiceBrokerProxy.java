/*
 * Client-side proxy for the IGmsServiceBroker interface. getService packs a callback binder and an
 * optional GetServiceRequest into a parcel and sends it as transaction 46 to the wrapped remote
 * binder. The reply is checked only for an exception reported by the remote side, and both parcels
 * are recycled whether or not the call succeeds.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;

final class GmsServiceBrokerProxy implements ResultCallback2 {
    private final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(BinderService binderService, GetServiceRequest getServiceRequest) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                IBinder iBinder = null;
                if (binderService != null) {
                    iBinder = binderService.asBinder();
                }
                // A null callback is written as a null binder rather than left out, so the
                // argument positions stay fixed.
                obtain.writeStrongBinder(iBinder);
                if (getServiceRequest != null) {
                    // A presence marker comes first: 1 followed by the request body, or 0 alone
                    // when the request is null.
                    obtain.writeInt(1);
                    GetServiceRequestCreator.writeToParcel(getServiceRequest, obtain, 0);
                } else {
                    obtain.writeInt(0);
                }
                this.remote.transact(46, obtain, obtain2, 0);
                // Rethrows any exception the remote side recorded in the reply.
                obtain2.readException();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from transact or readException, such as RemoteException,
            // propagate without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    // Rethrows a checked exception (such as RemoteException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
