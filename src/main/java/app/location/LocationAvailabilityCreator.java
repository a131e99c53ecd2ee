/*
 * Rebuilds a LocationAvailability from a parcel in the SafeParcel field format. The object header
 * gives the end position, and then each field header is read and dispatched by field id until that
 * end. A field that is absent keeps its default, and unknown ids are skipped. ensureAtEnd then
 * checks that reading stopped exactly at the end.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long j = 0;
        LocationStatus[] statuses = null;
        // Defaults for absent fields: i2 is 1000, i3 and i4 are 1, j is 0, statuses is null and z
        // is false.
        int i2 = 1000;
        int i3 = 1;
        int i4 = 1;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    statuses = SafeParcelReader.createTypedArray(parcel, header, LocationStatus.CREATOR);
                    break;
                case 6:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: the value of field 4 comes first, then
        // fields 1, 2, 3, 5 and 6.
        return new LocationAvailability(i2, i3, i4, j, statuses, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
