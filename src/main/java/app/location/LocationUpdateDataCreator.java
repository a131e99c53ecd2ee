/*
 * Rebuilds a PendingLocationUpdate from a field-tagged parcel, the kind of object
 * LocationServiceClient creates through PendingLocationUpdate.create. Field ids 1 to 6 are read
 * into locals until the end offset returned by validateObjectHeader, and any other id is skipped.
 * Missing fields keep their defaults: kind 0 and null objects. ensureAtEnd receives the same end
 * offset before construction.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateDataCreator implements Parcelable.Creator {
    public final Object[] newArray(int i) {
        return new PendingLocationUpdate[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int kind = 0;
        IBinder binder = null;
        IBinder secondBinder = null;
        PendingIntent pendingIntent = null;
        String firstText = null;
        String secondText = null;
        // When a field id repeats, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    kind = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 6 in order.
        return new PendingLocationUpdate(kind, binder, secondBinder, pendingIntent, firstText, secondText);
    }
}
