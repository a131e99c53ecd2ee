/*
 * Shared plumbing for a Binder client proxy. It holds the remote IBinder and the interface
 * descriptor, builds request Parcels stamped with that descriptor, and runs a synchronous
 * transaction whose reply the caller must recycle.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /**
     * The request is always recycled. On a RuntimeException the reply is recycled too and the
     * exception propagates; otherwise the caller owns the returned reply.
     */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            // Rethrows an exception that the remote side wrote into the reply header, so a remote
            // failure reaches the caller as an exception.
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return obtain;
    }

    protected final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected AdvertisingIdProxyBase(IBinder remote, String str) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
