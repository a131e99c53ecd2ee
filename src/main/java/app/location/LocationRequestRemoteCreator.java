/*
 * Rebuilds a LocationRequestRemote from a field-tagged parcel. It reads tagged fields until the
 * end offset from validateObjectHeader, stores ids 1 to 6 and 8, and skips any other id. The
 * operation code defaults to 1 when field 1 is absent; LocationServiceClient builds these objects
 * with 1 when requesting updates and 2 when removing them. The nested wrapper is read through
 * LocationRequestWrapper.CREATOR.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestRemoteCreator implements Parcelable.Creator {
    public final Object[] newArray(int i) {
        return new LocationRequestRemote[i];
    }

    /**
     * A repeated field id overwrites the earlier value; all other locals stay null unless their
     * field is present.
     */
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int operation = 1;
        LocationRequestWrapper locationRequestWrapper = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        PendingIntent pendingIntent = null;
        IBinder thirdBinder = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    operation = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    locationRequestWrapper = SafeParcelReader.createParcelable(parcel, header, LocationRequestWrapper.CREATOR);
                    break;
                case 3:
                    firstBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    thirdBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 8:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order is not the field order: the binder from field 5 comes before the
        // PendingIntent from field 4.
        return new LocationRequestRemote(operation, locationRequestWrapper, firstBinder, secondBinder, pendingIntent, thirdBinder, str);
    }
}
