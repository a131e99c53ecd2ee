/*
 * Client proxy base for the SMS retriever service. It holds the remote binder and descriptor,
 * builds requests stamped with that descriptor, and sends calls whose reply carries only an
 * exception header.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class SmsRetrieverProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Both Parcels are recycled in every case. Any throwable, checked or not, including one
     * rethrown by readException, is passed on unchanged through rethrow.
     */
    protected final void transact(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    protected SmsRetrieverProxyBase(IBinder remote, String str) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as is, and the
        // declared RuntimeException return value is never produced.
        throw (T) t;
    }
}
