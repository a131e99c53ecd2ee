/*
 * Rebuilds a LocationRequestWrapper from a field-tagged parcel. validateObjectHeader returns the
 * end offset of the object, and the loop reads one tagged field per pass until that offset is
 * reached. Each field id selects a local, any other id is skipped, and ensureAtEnd receives the
 * same end offset before the wrapper is built. Fields that are absent keep their defaults: null
 * objects, false flags, and Long.MAX_VALUE for the long.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String firstText = null;
        com.google.android.gms.location.LocationRequest locationRequest = null;
        String secondText = null;

        long longValue = Long.MAX_VALUE;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        ArrayList arrayList = null;
        // A field id that appears twice overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    locationRequest = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.location.LocationRequest.CREATOR);
                    break;
                case 5:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, IntStringPair.CREATOR);
                    break;
                case 8:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                // Ids 2 to 4, 6, 7 and any id above 14 go through skipUnknownField, which lets
                // parcels carrying extra fields still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field-id order: for example, field 10's string is
        // the fifth argument and field 13's is the eighth.
        return new LocationRequestWrapper(locationRequest, arrayList, firstFlag, secondFlag, firstText, thirdFlag, fourthFlag, secondText, longValue);
    }

    /**
     * Supplies a correctly typed array for unmarshalling arrays of wrappers.
     */
    public Object[] newArray(int i) {
        return new LocationRequestWrapper[i];
    }
}
