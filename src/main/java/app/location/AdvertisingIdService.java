/*
 * Advertising ID service contract: read the identifier, and read or set the tracking-limited flag.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isAdTrackingLimited() throws RemoteException;

    String getId() throws RemoteException;

    boolean setAdTrackingLimited(boolean adTrackingLimited) throws RemoteException;
}
