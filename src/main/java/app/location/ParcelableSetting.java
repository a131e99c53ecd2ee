/*
 * Parcelable holding an enabled flag, a name and two mode values. writeToParcel lays the values
 * out as numbered fields 1 to 4 between a header begin and finish. Each mode is stored as its
 * resolved value minus one, and the getters pass the stored value through the resolver again.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSetting extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new InitialValueParcelCreator();
    private final boolean enabled;
    private final String name;
    private final int secondMode;
    private final int firstMode;

    ParcelableSetting(boolean z, String str, int i, int i2) {
        this.enabled = z;
        this.name = str;
        // For example, if FirstModeTypes.resolve(i) returns 3, firstMode holds 2 and getFirstMode
        // returns FirstModeTypes.resolve(2).
        this.firstMode = FirstModeTypes.resolve(i) - 1;
        this.secondMode = SecondModeTypes.resolve(i2) - 1;
    }

    public final int getFirstMode() {
        return FirstModeTypes.resolve(this.firstMode);
    }

    public final int getSecondMode() {
        return SecondModeTypes.resolve(this.secondMode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position must be passed to finishHeader once all fields are written.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeInt(parcel, 3, this.firstMode);
        ParcelWriter.writeInt(parcel, 4, this.secondMode);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }
}
