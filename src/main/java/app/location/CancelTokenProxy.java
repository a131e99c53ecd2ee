package app.location;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Remote side of a CancelToken: cancel is the one-way transaction 2 that CancelToken.Stub handles.
 */
final class CancelTokenProxy extends ServiceClientProxy implements CancelToken {
    CancelTokenProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICancelToken");
    }

    @Override
    public final void cancel() throws RemoteException {
        // One-way, so this returns without waiting for the remote side to run the cancel.
        transactOneWay(2, createParcel());
    }
}
