/*
 * Rebuilds a ParticipantVideoChangedRequest from a parcel by walking fields up to the header's
 * end, keeping the Bundle of field 2 and skipping every other field.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParticipantAudioChangedRequest implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Stays null if no field 2 appears, and a repeated field 2 leaves the last one read.
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header, which are compared with
            // the id 2.
            if ((char) readInt != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                bundle = ParcelReader.readBundle(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParticipantVideoChangedRequest(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParticipantVideoChangedRequest[i];
    }
}
