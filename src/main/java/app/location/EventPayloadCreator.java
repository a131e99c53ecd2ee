/*
 * Rebuilds an EventPayload from a tagged parcel record. It reads the header to find where the
 * record ends, reads each tag in turn, and stores the value in the local that matches the tag's
 * field id. It then builds the payload from the locals. A field that is absent from the parcel
 * keeps its default of 0, false or null, so a partial record still yields an object.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long firstLong = 0, secondLong = 0;
        boolean flag = false;
        String firstString = null, secondString = null, thirdString = null;
        Bundle bundle = null;
        String fourthString = null;

        // end is a data position within the parcel, and the loop relies on each read moving
        // dataPosition past its field.
        int end = SafeParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            // If a field id appears twice, the later value overwrites the earlier one.
            int tag = SafeParcelReader.readTag(parcel);
            // Each field is identified by the id encoded in its tag
            switch (SafeParcelReader.getFieldId(tag)) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, tag);
                    break;

                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, tag);
                    break;

                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, tag);
                    break;

                case 4:
                    firstString = SafeParcelReader.readString(parcel, tag);
                    break;

                case 5:
                    secondString = SafeParcelReader.readString(parcel, tag);
                    break;

                case 6:
                    thirdString = SafeParcelReader.readString(parcel, tag);
                    break;

                case 7:
                    bundle = SafeParcelReader.readBundle(parcel, tag);
                    break;

                case 8:
                    fourthString = SafeParcelReader.readString(parcel, tag);
                    break;

                // Unknown ids are skipped rather than rejected, so a record carrying extra fields
                // still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, tag);
                    break;
            }
        }
        // Leaves the parcel at end, so any data after this record is read from the right place.
        SafeParcelReader.skipToEnd(parcel, end);
        return new EventPayload(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed EventPayload array of length i, as Parcelable.Creator requires.
        return new EventPayload[i];
    }
}
