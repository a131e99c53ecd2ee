/*
 * Client-side binder proxy that packs each call into a parcel for a fixed transaction code.
 * getCount sends a request with no arguments and reads a single int back. logEvent writes two
 * strings, a bundle and a long before sending.
 */
package app.location;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy2 extends BinderProxyBase implements EventHandlerProxy {
    // Transaction 2 returns the count
    @Override
    public final int getCount() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainParcel());
        int result = reply.readInt();
        // Recycle only after readInt, because the reply must not be read once it is returned.
        reply.recycle();
        return result;
    }

    EventHandlerProxy2(IBinder binder)
    {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    // Transaction 1 delivers the event without waiting for a reply
    @Override
    public final void logEvent(String firstText, String secondText, Bundle bundle, long value)
            {
            Parcel parcel = obtainParcel();
            // The receiver reads these in the same order, so the write order must not change.
            parcel.writeString(firstText);
            parcel.writeString(secondText);
            ParcelBundleWriter.writeBundle(parcel, bundle);
            parcel.writeLong(value);
            transact(1, parcel);
        }
}
