/*
 * Server-side base for the flag provider. asInterface chooses between an in-process object and a
 * FlagProviderProxy. dispatchTransaction unpacks each code's arguments, calls the matching
 * abstract getter on the subclass, then writes a no-exception header followed by the result.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FlagProviderStub extends RemoteServiceStub implements FlagProvider {
    public FlagProviderStub() {
        super("com.google.android.gms.flags.IFlagProvider");
    }

    /**
     * A null binder gives null. A local object implementing FlagProvider is returned directly, and
     * anything else is wrapped in a proxy.
     */
    public static FlagProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (queryLocalInterface instanceof FlagProvider) {
            return (FlagProvider) queryLocalInterface;
        }
        return new FlagProviderProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean booleanFlag;
        int intFlag;
        long longFlag;
        String stringFlag;
        if (code == 1) {
            // Code 1 reads a strong binder and wraps it as an ObjectWrapper before calling init.
            // Only the header follows in the reply.
            this.init(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
        } else if (code == 2) {
            booleanFlag = this.getBooleanFlag(data.readString(), ParcelUtils4.readBoolean(data), data.readInt());
            reply.writeNoException();
            ParcelUtils4.writeBoolean(reply, booleanFlag);
        } else if (code == 3) {
            // Java evaluates arguments left to right, so the first readInt is the default and the
            // second is the flags, matching the proxy's write order.
            intFlag = this.getIntFlag(data.readString(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(intFlag);
        } else if (code == 4) {
            longFlag = this.getLongFlag(data.readString(), data.readLong(), data.readInt());
            reply.writeNoException();
            reply.writeLong(longFlag);
        } else if (code != 5) {
            return false;
        } else {
            stringFlag = this.getStringFlag(data.readString(), data.readString(), data.readInt());
            reply.writeNoException();
            reply.writeString(stringFlag);
        }
        return true;
    }
}
