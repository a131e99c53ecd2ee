/*
 * Static Parcel helpers: a boolean is written as the int 1 or 0, and an interface as its binder,
 * or a null binder when the interface is null.
 */
package app.location;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelUtils4 {
    private static final ClassLoader CLASS_LOADER = ParcelUtils4.class.getClassLoader();

    private ParcelUtils4() {}

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, so a stored 2 still gives true.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInterface(Parcel parcel, IInterface iface) {
        if (iface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iface.asBinder());
        }
    }
}
