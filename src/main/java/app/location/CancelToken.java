/*
 * Defines a binder interface with a single cancel call, plus a Stub that serves it. The Stub maps
 * transaction code 2 to cancel. asInterface returns the local implementation when the binder is in
 * this process, and a CancelTokenProxy otherwise.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CancelToken extends IInterface {
    void cancel() throws RemoteException;

    public abstract class Stub extends BinderStubBase implements CancelToken {
        public Stub() {
            super("com.google.android.gms.common.internal.ICancelToken");
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 2 runs cancel and writes nothing to the reply; every other code returns false.
            if (code == 2) {
                cancel();
                return true;
            }
            return false;
        }

        public static CancelToken asInterface(IBinder binder) {
            // A null binder yields null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (queryLocalInterface instanceof CancelToken) {
                return (CancelToken) queryLocalInterface;
            }
            return new CancelTokenProxy(binder);
        }
    }
}
