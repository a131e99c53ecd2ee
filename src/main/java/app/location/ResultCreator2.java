/*
 * Rebuilds an IntStringPair from a parcel by reading tagged fields until the object's end
 * position.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator2 implements Parcelable.Creator
{
    public ResultCreator2()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        // Defaults stand if a field is absent, leaving number at 0 and text at null.
        int number = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    number = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                // Any id other than 1 or 2 is handed to skipUnknownField, which keeps the loop
                // moving toward end.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.validateEnd(parcel, end);
        return new IntStringPair(number, text);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Parcelable.Creator requires this for typed array allocation, and every element starts as
        // null.
        return new IntStringPair[size];
    }
}
