/*
 * Rebuilds a ConnectionConfig from a parcel by reading tagged fields until the end position, so
 * fields may come in any order and absent ones keep their defaults. newArray gives
 * ConnectionConfig arrays to the Parcelable framework.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionDetailsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.write(parcel);
        boolean primaryEnabled = false;
        boolean secondaryEnabled = false;
        ParcelableFlags parcelableFlags = null;
        int[] primaryKeys = null;
        int[] secondaryKeys = null;
        int limit = 0;
        // Each pass reads one header and switches on the id that SafeParcelReader.write derives
        // from it. Id 1 is the flags, ids 2 and 3 are the two booleans, ids 4 and 6 are the key
        // arrays, and id 5 is the limit.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader._access$001(parcel);
            switch (SafeParcelReader.write(header)) {
                case 1:
                    parcelableFlags = SafeParcelReader._access$001_2(parcel, header, ParcelableFlags.CREATOR);
                    break;
                case 2:
                    primaryEnabled = SafeParcelReader.addOnContextAvailableListener(parcel, header);
                    break;
                case 3:
                    secondaryEnabled = SafeParcelReader.addOnContextAvailableListener(parcel, header);
                    break;
                case 4:
                    primaryKeys = SafeParcelReader._access$001_3(parcel, header);
                    break;
                case 5:
                    limit = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 6:
                    secondaryKeys = SafeParcelReader._access$001_3(parcel, header);
                    break;
                // Ids outside 1 to 6 are handed to getActivityResultRegistry with their header and
                // set no field.
                default:
                    SafeParcelReader.getActivityResultRegistry(parcel, header);
                    break;
            }
        }
        SafeParcelReader.addMenuProvider(parcel, end);
        // Missing fields arrive as false, null or 0. For example, a parcel holding only id 5
        // yields null flags and null keys, and both booleans are false.
        return new ConnectionConfig(parcelableFlags, primaryEnabled, secondaryEnabled, primaryKeys, limit, secondaryKeys);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConnectionConfig[size];
    }
}
