/*
 * Rebuilds a BinderResult from a parcel laid out as a header followed by tagged fields. Field 2
 * fills the integer code, field 3 the binder and field 4 a nullable float. Any other id is
 * skipped, so extra fields do not stop the read. Fields that never appear keep their defaults of
 * 0, null and null.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        IBinder binder = null;
        Float floatValue = null;
        // Reads fields until the end position returned by readHeader; if an id repeats, its later
        // value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        floatValue = ParcelReader.readFloatObject(parcel, header);
                    }
                } else {
                    binder = ParcelReader.readBinder(parcel, header);
                }
            } else {
                code = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new BinderResult(code, binder, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderResult[size];
    }
}
