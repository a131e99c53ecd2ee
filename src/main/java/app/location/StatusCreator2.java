/*
 * Decodes a StatusResult from a safe-parcel. It reads the header, keeps the Status found in field
 * 1, skips every other field, and wraps the result. If field 1 is missing, the StatusResult holds
 * a null Status; if field 1 appears more than once, the last one read wins.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int readFieldHeader = SafeParcelReader.readFieldHeader(parcel);
            if (SafeParcelReader.getFieldId(readFieldHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
            } else {
                status = SafeParcelReader.readParcelable(parcel, readFieldHeader, Status.CREATOR);
            }
        }
        SafeParcelReader.validateObjectHeader(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusResult[i];
    }
}
