/*
 * Binder proxy for the IDynamiteLoaderV2 interface. Both calls share one argument layout: a
 * wrapped object, a name, an int and a second wrapped object. Each builds its request with
 * createParcel(), sends it with transactForResult(), wraps the returned strong binder as an
 * ObjectWrapper and recycles the reply.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends ServiceClientProxy implements IInterface {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper2);
        Parcel transact = transactForResult(2, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ObjectWrapper loadRemoteModule(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = createParcel();
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelUtils3.writeInterface(obtainParcel, objectWrapper2);
        // Same parcel layout as loadModule() but a different transaction code, so swapping the two
        // codes would silently invoke the other service method.
        Parcel transact = transactForResult(3, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
