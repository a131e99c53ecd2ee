/*
 * Client side of a binder interface. createParcel starts each request with the interface
 * descriptor token. Both transact methods send the request synchronously with flags 0 and rethrow
 * any exception the remote side wrote into the reply.
 */
package app.location;

import android.os.IInterface;

public class RemoteServiceProxy2 implements IInterface {
    private final android.os.IBinder binder;
    private final String descriptor;

    public RemoteServiceProxy2(android.os.IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public android.os.IBinder asBinder() {
        return binder;
    }

    public final android.os.Parcel createParcel() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final android.os.Parcel transactAndRead(int code, android.os.Parcel data) throws android.os.RemoteException {
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // On a RuntimeException the reply is recycled before the exception is rethrown; on
            // success the caller owns the returned reply and must recycle it.
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled whatever the outcome, so callers must not touch it
            // after this call.
            data.recycle();
        }
        return reply;
    }

    public final void transact(int code, android.os.Parcel parcel) throws android.os.RemoteException {
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled here, so this form suits calls whose reply carries nothing
            // but a possible exception.
            parcel.recycle();
            reply.recycle();
        }
    }
}
