/*
 * Rebuilds a ParceledRequest from a header-framed parcel. It reads the object's end position, then
 * loops over field headers and dispatches on the field id. Ids 1 to 5 read a long, an int, a
 * boolean, a string and a ClientIdentity. ensureAtEnd checks the position once the loop finishes.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // These are the defaults for fields absent from the parcel, so an empty body yields
        // Long.MAX_VALUE, 0, false, null, null.
        long longValue = Long.MAX_VALUE;
        int intValue = 0;
        boolean flag = false;
        String text = null;
        ClientIdentity identity = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    identity = ParcelReader.createParcelable(parcel, header, ClientIdentity.CREATOR);
                    break;
                // Unrecognised ids are skipped using their header, so the loop still reaches the
                // end.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParceledRequest(longValue, intValue, flag, text, identity);
    }
    @Override public final Object[] newArray(int i) {
        return new ParceledRequest[i];
    }
}
