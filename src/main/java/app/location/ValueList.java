/*
 * Parcelable holding a list and two booleans, written as a block whose length is filled in after
 * its body is written.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueList extends ParcelableBase {

    private final List values;

    private final boolean flagA;

    private final boolean flagB;

    public ValueList(List values, boolean flagA, boolean flagB) {
        this.values = values;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(-45243);
        // Zero is a placeholder for the body length; mark is the offset just after it.
        parcel.writeInt(0);
        int mark = parcel.dataPosition();
        // The list is passed to ZoomValues as field 1, wrapped read-only.
        ZoomValues.writeList(parcel, 1, Collections.unmodifiableList(values), false);
        parcel.writeInt(262146);
        parcel.writeInt(flagA ? 1 : 0);
        parcel.writeInt(262147);
        parcel.writeInt(flagB ? 1 : 0);
        int position = parcel.dataPosition();
        // Back-patches the placeholder with the body size in bytes: with the placeholder at offset
        // 4, mark is 8, and a body ending at 48 writes 40 at offset 4 before the position returns
        // to 48.
        parcel.setDataPosition(mark - 4);
        parcel.writeInt(position - mark);
        parcel.setDataPosition(position);
    }

    public final static Parcelable.Creator<ValueList> CREATOR = new SettingsCreator();

    /**
     * Exposes only a mutable list for callers to fill.
     */
    public static final class IdBuilder {

        public final ArrayList items = new ArrayList();

    }
}
