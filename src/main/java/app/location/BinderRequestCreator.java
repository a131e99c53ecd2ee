/*
 * Rebuilds a BinderRequest from a Parcel written as a run of headed fields that ends at a bounded
 * position. Fields are matched by id rather than by their order, so a missing field keeps its
 * default and an unknown one is skipped.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readEndPosition(parcel);
        boolean successBool = false;
        String messageStr = null;
        IBinder throwableBinder = null;
        boolean statusBool = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Each pass reads one header and switches on its id. An absent field stays false or
            // null, and a repeated id overwrites the earlier value.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    messageStr = ParcelReader.readString(parcel, header);
                    
                    break;
                case 2:
                    throwableBinder = ParcelReader.readBinder(parcel, header);
                    
                    break;
                case 3:
                    successBool = ParcelReader.readBoolean(parcel, header);
                    
                    break;
                case 4:
                    statusBool = ParcelReader.readBoolean(parcel, header);
                    
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEndPosition(parcel, end);
        // The constructor takes the string from field 1 and the binder from field 2 first, then
        // the flags from fields 3 and 4.
        return new BinderRequest(messageStr, throwableBinder, successBool, statusBool);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderRequest[size];
    }
}
