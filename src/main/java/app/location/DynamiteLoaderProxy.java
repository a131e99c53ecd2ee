/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method writes its arguments, if
 * any, into a parcel from createParcel(), sends it through transactForResult() with its own
 * transaction code, reads one value from the reply and recycles the reply. The write order is the
 * wire format, so reordering any write call or changing a code makes the other side read the wrong
 * data. Object arguments travel as binders via ParcelUtils3.writeInterface().
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends ServiceClientProxy implements IInterface {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final int getModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        // Booleans go over the wire as an int, 1 for true and 0 for false.
        obtainParcel.writeInt(z ? 1 : 0);
        Parcel transact = transactForResult(5, obtainParcel);
        int readInt = transact.readInt();
        // The reply is recycled only after its value is read, because a recycled Parcel goes back
        // to the pool and may be reused.
        transact.recycle();
        return readInt;
    }

    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper2);
        Parcel transact = transactForResult(8, obtainParcel);
        // The strong binder in the reply is wrapped with ObjectWrapper.Stub.asInterface(), so the
        // caller gets an ObjectWrapper rather than a raw IBinder.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ObjectWrapper createModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transactForResult(2, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final int getVersion() throws RemoteException {
        // Takes no arguments, so the request is the parcel straight from createParcel(), and the
        // reply carries a single int.
        Parcel transact = transactForResult(6, createParcel());
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public final int getRemoteModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(z ? 1 : 0);
        Parcel transact = transactForResult(3, obtainParcel);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public final ObjectWrapper loadModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transactForResult(4, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ObjectWrapper loadModuleWithTimeout(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(z ? 1 : 0);
        // The long goes last, after the boolean-as-int, and its place in that order is part of the
        // wire format.
        obtainParcel.writeLong(j);
        Parcel transact = transactForResult(7, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
