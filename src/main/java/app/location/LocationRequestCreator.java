package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

/**
 * Reads back the fields LocationRequest.writeToParcel writes; a missing field keeps the value of
 * LocationRequest's no-argument constructor.
 */
public final class LocationRequestCreator implements Parcelable.Creator<LocationRequest> {
    @Override
    public final LocationRequest createFromParcel(Parcel parcel) {
        // The returned value is the position where this object's data ends; fields are read until
        // it.
        int end = SafeParcelReader.readHeader(parcel);
        // Each default below is kept when its field is absent. For example, 3600000 ms is one hour
        // and 600000 ms is ten minutes.
        int priority = 102;
        long interval = 3600000L;
        long minUpdateInterval = 600000L;
        long maxWait = 0L;
        // duration and maxUpdates default to their type's maximum value.
        long duration = Long.MAX_VALUE;
        int maxUpdates = Integer.MAX_VALUE;
        float minUpdateDistance = 0.0f;
        boolean waitForAccurateLocation = true;
        long maxUpdateAge = 3600000L;
        int granularity = 0;
        int throttleBehavior = 0;
        String moduleId = null;
        boolean bypass = false;
        // workSource defaults to an empty WorkSource when field 16 is absent.
        WorkSource workSource = new WorkSource();
        ClientIdentity impersonation = null;
        // Fields can come in any order, since each header carries its own field id.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readFieldHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    interval = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    minUpdateInterval = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    maxUpdates = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    minUpdateDistance = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    maxWait = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    duration = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    maxUpdateAge = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    granularity = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    throttleBehavior = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    moduleId = SafeParcelReader.readString(parcel, header);
                    break;
                case 15:
                    bypass = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 16:
                    workSource = SafeParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                    break;
                case 17:
                    impersonation = SafeParcelReader.readParcelable(parcel, header, ClientIdentity.CREATOR);
                    break;
                default:
                    // Ids 4 and 5, and any id not listed, land here and are skipped, so a parcel
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.validateObjectHeader(parcel, end);
        // The fifth argument is always Long.MAX_VALUE, because no field id feeds it.
        return new LocationRequest(priority, interval, minUpdateInterval, maxWait, Long.MAX_VALUE, duration, maxUpdates,
                minUpdateDistance, waitForAccurateLocation, maxUpdateAge, granularity, throttleBehavior, moduleId, bypass,
                workSource, impersonation);
    }

    @Override
    public final LocationRequest[] newArray(int size) {
        return new LocationRequest[size];
    }
}
