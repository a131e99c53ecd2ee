/*
 * Caller-side binder proxy for the ICertData interface. Each call builds a fresh request parcel
 * and sends it with a fixed transaction code: 1 for cert data and 2 for version. It reads the
 * single reply value and recycles the reply parcel before returning. These codes must stay in step
 * with CertDataStub.dispatchTransaction.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends ServiceClientProxy implements VersionedService {
    CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel transact = transactForResult(2, createParcel());
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getCertData() throws RemoteException {
        Parcel transact = transactForResult(1, createParcel());
        // The reply carries a strong binder, which is turned back into an ObjectWrapper on this
        // side.
        ObjectWrapper certData = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return certData;
    }
}
