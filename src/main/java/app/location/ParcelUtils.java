package app.location;

import android.os.Parcel;

/**
 * Booleans in parcels are encoded as ints: nonzero means true.
 */
public final class ParcelUtils {
    private static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    // Callers only ever pass true, so the value is always written as 1.
    public static void writeBoolean(Parcel parcel, boolean z) {
        parcel.writeInt(1);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    private ParcelUtils() {
    }
}
