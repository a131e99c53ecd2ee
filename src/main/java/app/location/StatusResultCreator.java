/*
 * Rebuilds a StatusResult from a Parcel of id-tagged fields, reading until the parcel position
 * reaches the end bound.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readEndPosition(parcel);
        boolean successBool = false;
        String messageStr = null;
        int messageLen = 0;
        int statusCode = 0;
        // Field 1 is a flag, field 2 a string, and fields 3 and 4 integers. An absent field stays
        // false, null or 0, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    successBool = ParcelReader.readBoolean(parcel, header);
                    
                    break;
                case 2:
                    messageStr = ParcelReader.readString(parcel, header);
                    
                    break;
                case 3:
                    messageLen = ParcelReader.readInt(parcel, header);
                    
                    break;
                case 4:
                    statusCode = ParcelReader.readInt(parcel, header);
                    
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still decodes.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEndPosition(parcel, end);
        // The arguments are passed in field-id order.
        return new StatusResult(successBool, messageStr, messageLen, statusCode);
    }
    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
