/*
 * Parcelable holding a version, two booleans and two ints, each written as a tag int followed by
 * its value and read back through getters. The constructor takes reversed before enabled, which is
 * also the order the fields are written.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags extends ParcelableBase
{
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new CertificateInfoCreator();
    final int version;
    private final boolean enabled;
    public final boolean reversed;
    private final int level;
    private final int count;

    /**
     * Callers must pass reversed second and enabled third. Swapping them still compiles, since
     * both are booleans.
     */
    public ParcelableFlags(int version, boolean reversed, boolean enabled, int level, int count)
    {
        this.version = version;
        this.reversed = reversed;
        this.enabled = enabled;
        this.level = level;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // object header; the size placeholder is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
        parcel.writeInt(262146);
        // Each boolean takes a full int, 1 for true and 0 for false.
        parcel.writeInt(this.reversed ? 1 : 0);
        parcel.writeInt(262147);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(262148);
        parcel.writeInt(this.level);
        parcel.writeInt(262149);
        parcel.writeInt(this.count);
        // Ten 4-byte ints follow start (five tags and five values), so end - start is always 40
        // here.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restoring the position to end leaves the parcel ready for whatever is written after this
        // object.
        parcel.setDataPosition(end);
    }

    public final boolean isReversed()
    {
        return this.reversed;
    }

    public final int getVersion()
    {
        return this.version;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final int getCount()
    {
        return this.count;
    }

    public final int getLevel()
    {
        return this.level;
    }
}
