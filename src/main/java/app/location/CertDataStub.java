/*
 * Service-side binder base for ICertData. Subclasses supply getVersion and getCertData, and
 * dispatchTransaction maps incoming transaction codes to them, writing the no-exception header
 * before each result. asInterface chooses how a caller reaches a given binder.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStubBase implements VersionedService {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    /**
     * Returns the object itself when queryLocalInterface finds a local VersionedService for the
     * descriptor. Otherwise it wraps the binder in a CertDataProxy so calls go through
     * transactions.
     */
    public static VersionedService asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof VersionedService) {
            return (VersionedService) queryLocalInterface;
        }
        return new CertDataProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
        } else {
            ObjectWrapper certData = getCertData();
            reply.writeNoException();
            ParcelUtils3.writeInterface(reply, certData);
        }
        return true;
    }
}
