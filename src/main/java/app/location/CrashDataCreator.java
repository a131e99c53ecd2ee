/*
 * Rebuilds CrashData from a parcel by walking tagged fields until the end offset taken from the
 * object header.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CrashDataCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new CrashData[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The loop treats the returned header value as the end position of this object.
        final int header = SafeParcelReader.readHeader(parcel);
        String crashId = null;
        String message = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = SafeParcelReader.readFieldHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                // Unknown ids are skipped, so a parcel with extra fields still decodes. A missing
                // field leaves its value null, and a repeated field keeps the last value read.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    crashId = SafeParcelReader.readString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    message = SafeParcelReader.readString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Runs once all fields are consumed and before the object is built.
        SafeParcelReader.validateObjectHeader(parcel, header);
        return new CrashData(crashId, message);
    }
}
