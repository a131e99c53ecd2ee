/*
 * Rebuilds a ConnectionResponse from a parcel written by ConnectionResponse.writeToParcel. Id 1
 * maps to the Bundle, 2 to the RecordEntry array, 3 to the result code and 4 to the
 * ConnectionConfig.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.write(parcel);
        Bundle bundle = null;
        RecordEntry[] entries = null;
        ConnectionConfig connectionConfig = null;
        int resultCode = 0;
        // Reads headers until dataPosition reaches end. A field that never appears stays null, or
        // 0 for the result code, so an empty field block gives a response with all fields unset.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader._access$001(parcel);
            switch (SafeParcelReader.write(header)) {
                case 1:
                    bundle = SafeParcelReader.IconCompatParcelizer(parcel, header);
                    break;
                case 2:
                    entries = SafeParcelReader.RemoteActionCompatParcelizer(parcel, header, RecordEntry.CREATOR);
                    break;
                case 3:
                    resultCode = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 4:
                    connectionConfig = SafeParcelReader._access$001_2(parcel, header, ConnectionConfig.CREATOR);
                    break;
                // Other ids go to getActivityResultRegistry and set no field.
                default:
                    SafeParcelReader.getActivityResultRegistry(parcel, header);
                    break;
            }
        }
        SafeParcelReader.addMenuProvider(parcel, end);
        return new ConnectionResponse(bundle, entries, resultCode, connectionConfig);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConnectionResponse[size];
    }
}
