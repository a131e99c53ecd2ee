/*
 * Reads a ParcelableFlags object from a parcel with tagged fields: an int at id 1, booleans at ids
 * 2 and 3, and ints at ids 4 and 5, in any order up to the object's end. Fields that never appear
 * keep their defaults of 0 or false, and unknown ids are skipped. newArray returns ParcelableFlags
 * arrays, the same type createFromParcel builds.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CertificateInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableFlags[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = SafeParcelReader.readHeader(parcel);
        int i = 0;
        boolean flag = false;
        boolean flag1 = false;
        int l1 = 0;
        int l = 0;
        while (parcel.dataPosition() < start) {
            int f = SafeParcelReader.readFieldHeader(parcel);
            int i1 = SafeParcelReader.getFieldId(f);
            if (i1 == 1) {
                i = SafeParcelReader.readInt(parcel, f);
                continue;
            }
            if (i1 == 2) {
                flag = SafeParcelReader.readBoolean(parcel, f);
                continue;
            }
            if (i1 == 3) {
                flag1 = SafeParcelReader.readBoolean(parcel, f);
                continue;
            }
            if (i1 == 4) {
                l1 = SafeParcelReader.readInt(parcel, f);
                continue;
            }
            if (i1 == 5) {
                l = SafeParcelReader.readInt(parcel, f);
                continue;
            }
            SafeParcelReader.skipUnknownField(parcel, f);
        }
        SafeParcelReader.validateObjectHeader(parcel, start);
        // Values are passed in field-id order 1 to 5, so the constructor's parameters must follow
        // that order.
        return new ParcelableFlags(i, flag, flag1, l1, l);
    }
}
