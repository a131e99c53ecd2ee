/*
 * Client stub for CrashApi. Each method gets a request parcel from the base class, writes its
 * arguments in a fixed order and sends them under a fixed transaction code. The codes and the
 * write order must match the remote service's dispatch, so reordering writes or renumbering calls
 * breaks the protocol without any compile error. Only isCrashEnabled reads a reply, and it
 * recycles that reply after reading it.
 */
package app.location;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class CrashApiProxy extends BaseProxy implements CrashApi
{
    CrashApiProxy(final IBinder binder) {
        // Interface descriptor handed to BaseProxy together with the binder.
        super(binder, "com.google.firebase.crash.internal.IFirebaseCrashApi");
    }
    
    @Override
    public final void initialize(final ObjectWrapper objectWrapper, final CrashData crashData) throws RemoteException {
        // The write order is the wire format: the interface handle first, then the CrashData
        // parcelable.
        final Parcel requestParcel = this.createRequestParcel();
        ParcelUtils3.writeInterface(requestParcel, objectWrapper);
        ParcelUtils3.writeParcelable(requestParcel, crashData);
        // Codes are not contiguous. This proxy uses 1, then 5 through 11, and sends nothing under
        // codes 2 to 4.
        this.transact(1, requestParcel);
    }
    
    @Override
    public final void reportCrash(final ObjectWrapper objectWrapper) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelUtils3.writeInterface(requestParcel, objectWrapper);
        this.transact(5, requestParcel);
    }
    
    @Override
    public final void setInstanceId(final String s) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        this.transact(6, requestParcel);
    }
    
    @Override
    public final void logEvent(final String s, final long n, final Bundle bundle) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeLong(n);
        ParcelUtils3.writeParcelable(requestParcel, bundle);
        this.transact(7, requestParcel);
    }
    
    @Override
    public final void setCrashEnabled(final boolean b) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelUtils3.writeBoolean(requestParcel, b);
        this.transact(8, requestParcel);
    }
    
    @Override
    public final boolean isCrashEnabled() throws RemoteException {
        // The reply parcel belongs to this method. The boolean is read from it first, and then it
        // is recycled before the value is returned.
        final Parcel transactWithResult = this.transactForResult(9, this.createRequestParcel());
        final boolean boolean1 = ParcelUtils3.readBoolean(transactWithResult);
        transactWithResult.recycle();
        return boolean1;
    }
    
    @Override
    public final void setCrashEnabledInternal(final boolean b) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelUtils3.writeBoolean(requestParcel, b);
        this.transact(10, requestParcel);
    }
    
    @Override
    public final void setCustomKeys(final List<String> list) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        // Parcel.writeStringList accepts a null list and writes a -1 length marker for it.
        requestParcel.writeStringList(list);
        this.transact(11, requestParcel);
    }
}
