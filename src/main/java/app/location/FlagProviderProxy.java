/*
 * Client proxy for the flag provider Binder interface. Each getter writes the name, the default
 * and the flags int in that order, then sends them under its own code: 2 for boolean, 3 for int, 4
 * for long, 5 for string. It reads one typed reply value and recycles the reply. init uses code 1
 * and reads no reply value. The write order must match what FlagProviderStub.dispatchTransaction
 * reads, or the arguments are misread.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FlagProviderProxy extends RemoteServiceProxy2 implements FlagProvider {
    FlagProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public final void init(ObjectWrapper wrapper) throws RemoteException {
        Parcel newRequest = this.createParcel();
        ParcelUtils4.writeInterface(newRequest, wrapper);
        this.transact(1, newRequest);
    }

    @Override
    public final boolean getBooleanFlag(String str, boolean defaultValue, int flags) throws RemoteException {
        Parcel newRequest = this.createParcel();
        newRequest.writeString(str);
        ParcelUtils4.writeBoolean(newRequest, defaultValue);
        newRequest.writeInt(flags);
        Parcel transactAndRead = this.transactAndRead(2, newRequest);
        // Read the value before recycle, because a recycled Parcel goes back to the pool and may
        // be reused.
        boolean read = ParcelUtils4.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return read;
    }

    @Override
    public final int getIntFlag(String name, int defaultValue, int flags) throws RemoteException {
        Parcel newRequest = this.createParcel();
        newRequest.writeString(name);
        newRequest.writeInt(defaultValue);
        newRequest.writeInt(flags);
        Parcel transactAndRead = this.transactAndRead(3, newRequest);
        int read = transactAndRead.readInt();
        transactAndRead.recycle();
        return read;
    }

    @Override
    public final long getLongFlag(String str, long defaultValue, int flags) throws RemoteException {
        Parcel newRequest = this.createParcel();
        newRequest.writeString(str);
        // The default goes out with writeLong and the stub reads it back with readLong, which
        // keeps the flags int after it in the right position.
        newRequest.writeLong(defaultValue);
        newRequest.writeInt(flags);
        Parcel transactAndRead = this.transactAndRead(4, newRequest);
        long read = transactAndRead.readLong();
        transactAndRead.recycle();
        return read;
    }

    @Override
    public final String getStringFlag(String name, String defaultValue, int flags) throws RemoteException {
        Parcel newRequest = this.createParcel();
        newRequest.writeString(name);
        newRequest.writeString(defaultValue);
        newRequest.writeInt(flags);
        // A null default or reply survives the trip, because writeString and readString both carry
        // null.
        Parcel transactAndRead = this.transactAndRead(5, newRequest);
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }
}
