/*
 * Parcelable pairing an int id with a raw list, written as a sized object holding two tagged
 * fields.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableEntries extends ParcelableBase
{
    public static final Parcelable.Creator<ParcelableEntries> CREATOR = new ParcelableEntriesCreator();
    public final int id;
    public List entries;

    public ParcelableEntries(int id, List entries)
    {
        this.id = id;
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // object header; the size placeholder is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start marks the first field byte, so the placeholder int sits 4 bytes before it.
        int start = parcel.dataPosition();
        parcel.writeInt(262145);
        parcel.writeInt(this.id);
        ParcelWriter.writeList(parcel, 2, this.entries, false);
        int end = parcel.dataPosition();
        // Jump back over the 4-byte placeholder, store the field length, then return to end so
        // later writes append after this object rather than overwrite it.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
