package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link ExtrasParcel} instances from a {@link Parcel}.
 */
public final class ExtrasParcelCreator implements Parcelable.Creator {

    /**
     * Reads an item from the given parcel, skipping fields it does not know.
     *
     * @param parcel Parcel from which the item is created.
     *
     * @return Object read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value read is the end position of this object's data, and the loop below reads
        // fields until the parcel reaches it.
        int position = ParcelReader.readSize(parcel);
        int aInt = 0;
        Bundle aBundle = null;
        int bInt = 0;
        // Fields may come in any order or be absent, so missing ones keep their defaults of 0 or
        // null.
        while (parcel.dataPosition() < position) {
            // Each field starts with a header holding its id and size; the readers below use it to
            // consume exactly that field.
            int head = ParcelReader.readHeader(parcel);
            // Ids 1 and 2 are both ints, so swapping their cases would swap the two values passed
            // on.
            switch (ParcelReader.getFieldId(head)) {
                case 1:
                    aInt = ParcelReader.readInt(parcel, head);
                    break;
                case 2:
                    bInt = ParcelReader.readInt(parcel, head);
                    break;
                case 3:
                    // A field id seen twice keeps the last value read.
                    aBundle = ParcelReader.readBundle(parcel, head);
                    break;
                default:
                    // Unknown field ids are skipped instead of rejected, so parcels that carry
                    // extra fields can still be read.
                    ParcelReader.skipUnknownField(parcel, head);
                    break;
            }
        }
        // This runs after the loop and checks the reader stopped exactly at the end position.
        ParcelReader.validateObjectHeader(parcel, position);
        // The constructor takes the ints before the bundle, the reverse of field ids 2 and 3.
        return new ExtrasParcel(aInt, bInt, aBundle);
    }

    /**
     * Returns a new array of the requested length.
     *
     * @param length The length of the array to return.
     *
     * @return Array of size length.
     */
    @Override
    public final Object[] newArray(int length) {
        // The elements start null; the caller of newArray fills them.
        return new ExtrasParcel[length];
    }
}
