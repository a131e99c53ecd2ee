/*
 * Builds ConnectionEvent objects from a parcel with nine tagged fields: ints at ids 1 to 3, longs
 * at 4 and 5, strings at 6 and 7, and ints at 8 and 9. Fields are read in whatever order they
 * appear until the end position returned by readHeader. Unknown ids are skipped, so the remaining
 * fields are still read correctly.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectionEvent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = SafeParcelReader.readHeader(parcel);
        int i = 0;
        int j = 0;
        int k = 0;
        long l1 = 0L;
        long l = 0L;
        // Both strings stay null when ids 6 or 7 are missing.
        String s1 = null;
        String s = null;
        int i1 = 0;
        // Unlike the other defaults, field 9 falls back to -1, so a parcel without id 9 reaches
        // the constructor as -1 rather than 0.
        int j1 = -1;
        while (parcel.dataPosition() < start) {
            int f = SafeParcelReader.readFieldHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, f);
                    break;
                case 2:
                    j = SafeParcelReader.readInt(parcel, f);
                    break;
                case 3:
                    k = SafeParcelReader.readInt(parcel, f);
                    break;
                case 4:
                    l1 = SafeParcelReader.readLong(parcel, f);
                    break;
                case 5:
                    l = SafeParcelReader.readLong(parcel, f);
                    break;
                case 6:
                    s1 = SafeParcelReader.readString(parcel, f);
                    break;
                case 7:
                    s = SafeParcelReader.readString(parcel, f);
                    break;
                case 8:
                    i1 = SafeParcelReader.readInt(parcel, f);
                    break;
                case 9:
                    j1 = SafeParcelReader.readInt(parcel, f);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.validateObjectHeader(parcel, start);
        // Arguments follow field-id order 1 to 9, so the ConnectionEvent constructor's parameters
        // must match that order.
        return new ConnectionEvent(i, j, k, l1, l, s1, s, i1, j1);
    }
}
