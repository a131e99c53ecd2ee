/*
 * Parcelable record with nine fields: type, id and code, start and end times, name, description,
 * count and level. Nothing in it is exposed except through the parcel. writeToParcel writes fields
 * 1 to 9 in order after a header with a length placeholder, then patches in the length. CREATOR, a
 * ConfigCreator, reads it back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionEvent extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionEvent> CREATOR = new ConfigCreator();
    private final int code;
    private final int count;
    private final String description;
    private final long endTime;
    private final int id;
    private final int level;
    private final String name;
    private final long startTime;
    private final int type;

    public ConnectionEvent(int type, int id, int code, long startTime, long endTime, String name, String description, int count, int level) {
        this.type = type;
        this.id = id;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.description = description;
        this.count = count;
        this.level = level;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header with a length placeholder that is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // The length patched in later counts bytes from this position, just after the placeholder,
        // to the end of the last field.
        int start = parcel.dataPosition();
        int type = this.type;
        parcel.writeInt(262145);
        parcel.writeInt(type);
        int id = this.id;
        parcel.writeInt(262146);
        parcel.writeInt(id);
        int code = this.code;
        parcel.writeInt(262147);
        parcel.writeInt(code);
        // The two time fields are written as longs, unlike the int fields around them.
        long startTime = this.startTime;
        parcel.writeInt(524292);
        parcel.writeLong(startTime);
        long endTime = this.endTime;
        parcel.writeInt(524293);
        parcel.writeLong(endTime);
        // Fields 6 and 7, the strings, are written through ParcelWriter.writeString.
        ParcelWriter.writeString(parcel, 6, this.name, false);
        ParcelWriter.writeString(parcel, 7, this.description, false);
        int count = this.count;
        parcel.writeInt(262152);
        parcel.writeInt(count);
        int level = this.level;
        parcel.writeInt(262153);
        parcel.writeInt(level);
        // The length is written into the placeholder at start - 4, and the position then moves
        // back to end so later writes append after this object.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
