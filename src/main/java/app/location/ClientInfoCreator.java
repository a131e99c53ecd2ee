/*
 * Rebuilds a ClientIdentity from a Parcel written in the safe-parcel layout. It reads the object
 * header to learn where the object ends, then loops over tagged fields, storing each recognised
 * field id in a local and skipping any other id, until that end position is reached. Fields absent
 * from the parcel keep their defaults of zero, null or an empty list. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ClientInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; the loop stops there so it does not
        // read into whatever follows.
        int end = SafeParcelReader.readHeader(parcel);
        // Starts as an empty list so a parcel without field 8 yields an empty list rather than
        // null.
        List entries = ImmutableList.of();
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        ClientIdentity clientIdentity = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int readFieldHeader = SafeParcelReader.readFieldHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 3:
                    firstString = SafeParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 4:
                    secondString = SafeParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 5:
                    thirdInt = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 6:
                    thirdString = SafeParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 7:
                    clientIdentity = SafeParcelReader.readParcelable(parcel, readFieldHeader, ClientIdentity.CREATOR);
                    break;
                case 8:
                    entries = SafeParcelReader.readTypedList(parcel, readFieldHeader, RecordEntry.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets this reader accept parcels that carry fields it
                    // does not know.
                    SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        SafeParcelReader.validateObjectHeader(parcel, end);
        // Constructor arguments do not follow field-id order: thirdString (field 6) comes before
        // thirdInt (field 5), and entries (field 8) before clientIdentity (field 7).
        return new ClientIdentity(firstInt, secondInt, firstString, secondString, thirdString, thirdInt, entries, clientIdentity);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ClientIdentity[i];
    }
}
