/*
 * Turns a raw IBinder into an AdvertisingIdService the caller can use.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends StubBase implements AdvertisingIdService {
    /**
     * A null binder gives null. If the binder is an in-process object implementing the interface
     * under the descriptor, that object is returned as is; otherwise calls go through a new
     * AdvertisingIdProxy.
     */
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        return new AdvertisingIdProxy(iBinder);
    }
}
