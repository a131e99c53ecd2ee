/*
 * Client-side Binder proxy for the advertising ID service. Each call builds a request with
 * newRequest, sends it under a fixed transaction code through transactAndRead, reads one reply
 * value and recycles the reply.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        // Code 6 carries no arguments. The reply holds one int, and any nonzero value means true.
        Parcel transactAndRead = this.transactAndRead(6, this.newRequest());
        boolean result = ParcelUtils.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        // Code 1 returns the identifier string. The string must be read out before the reply
        // Parcel is recycled.
        Parcel transactAndRead = this.transactAndRead(1, this.newRequest());
        String string = transactAndRead.readString();
        transactAndRead.recycle();
        return string;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean limited) throws RemoteException {
        Parcel newRequest = this.newRequest();
        // The limited argument is sent as given.
        ParcelUtils.writeBoolean(newRequest, limited);
        // transactAndRead recycles the request itself, so newRequest must not be touched after
        // this call.
        Parcel read = this.transactAndRead(2, newRequest);
        boolean result = ParcelUtils.readBoolean(read);
        read.recycle();
        return result;
    }
}
