/*
 * Parcelable holding a flags object, two booleans, a priority and two int arrays, built from
 * constructor arguments and exposed through getters. writeToParcel writes numbered fields 1 to 6
 * after a header, then goes back and fills in the total length. CREATOR, a
 * ConnectionDetailsCreator, reads objects back from a parcel.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionConfig extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionConfig> CREATOR = new ConnectionDetailsCreator();
    private final boolean active;
    private final int[] ids;
    private final ParcelableFlags flags;
    private final boolean enabled;
    private final int priority;
    private final int[] values;

    public ConnectionConfig(ParcelableFlags parcelableFlags, boolean enabled, boolean active, int[] ids, int priority, int[] values) {
        this.flags = parcelableFlags;
        this.enabled = enabled;
        this.active = active;
        this.ids = ids;
        this.priority = priority;
        this.values = values;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header with a length placeholder that is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start is the position just after the length placeholder; the placeholder itself sits 4
        // bytes earlier, at start - 4.
        int start = parcel.dataPosition();
        // Field 1 is the nested flags object, written with the caller's parcel flags passed
        // through.
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 1, this.flags, flags, false);
        // Booleans go into the parcel as an int, 1 for true and 0 for false, after their header
        // word.
        int enabled = this.enabled ? 1 : 0;
        parcel.writeInt(262146);
        parcel.writeInt(enabled);
        int active = this.active ? 1 : 0;
        parcel.writeInt(262147);
        parcel.writeInt(active);
        // Fields 4 and 6 are the two int arrays.
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 4, this.ids);
        int priority = this.priority;
        parcel.writeInt(262149);
        parcel.writeInt(priority);
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 6, this.values);
        int end = parcel.dataPosition();
        // The placeholder is overwritten with the payload size; for example, a 60-byte payload
        // stores 60. The position then returns to end, so later writes follow this object.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int[] getValues() {
        return this.values;
    }

    public final ParcelableFlags getFlags() {
        return this.flags;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int[] getIds() {
        return this.ids;
    }
}
