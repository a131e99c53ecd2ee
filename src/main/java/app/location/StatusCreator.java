/*
 * Parcelable.Creator that rebuilds Status objects from a parcel. It reads fields until the parcel
 * position reaches the end position obtained first. It keeps field ids 1 to 4 as status code,
 * message, pending intent and connection result, and passes every other id to the default branch.
 * Fields that are absent keep their defaults: code 0 and null for the rest.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Elements of the new array are null until filled.
        return new com.google.android.gms.common.api.Status[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.write(parcel);
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        // The loop stops at end, the position returned by SafeParcelReader.write, so data after
        // this object is not read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader._access$001(parcel);
            switch (SafeParcelReader.write(header)) {
                case 1:
                    statusCode = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 2:
                    message = SafeParcelReader.read(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader._access$001_2(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader._access$001_2(parcel, header, ConnectionResult.CREATOR);
                    break;
                // Any id other than 1 to 4 reaches this call, and nothing from it is stored.
                default:
                    SafeParcelReader.getActivityResultRegistry(parcel, header);
                    break;
            }
        }
        SafeParcelReader.addMenuProvider(parcel, end);
        // If field 1 was absent, the status code passed here is 0.
        return new com.google.android.gms.common.api.Status(statusCode, message, pendingIntent, connectionResult);
    }
}
