/*
 * Immutable value of two longs, a flag, four strings and a bundle. It is written as a tagged
 * record whose field ids 1 to 8 let EventPayloadCreator rebuild it field by field.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventPayload extends ParcelableBase {
    /**
     * Android looks up this public static field by name to unparcel instances; it hands the work
     * to EventPayloadCreator.
     */
    public static final Parcelable.Creator<EventPayload> CREATOR = new EventPayloadCreator();
    public final long firstLong;
    public final long secondLong;
    public final boolean flag;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final Bundle bundle;
    public final String fourthString;

    public EventPayload(long firstLong, long secondLong, boolean flag, String firstString, String secondString, String thirdString, Bundle bundle, String fourthString) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.flag = flag;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.bundle = bundle;
        this.fourthString = fourthString;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is kept so that finishHeader can close the record that starts
        // there once every field is written.
        int headerPosition = SafeParcelWriter.writeHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, firstLong);
        SafeParcelWriter.writeLong(parcel, 2, secondLong);
        SafeParcelWriter.writeBoolean(parcel, 3, flag);
        // Field ids must stay in step with the case numbers in EventPayloadCreator. Reusing or
        // renumbering an id would put a value into the wrong field on the reading side.
        SafeParcelWriter.writeString(parcel, 4, firstString, false);
        SafeParcelWriter.writeString(parcel, 5, secondString, false);
        SafeParcelWriter.writeString(parcel, 6, thirdString, false);
        SafeParcelWriter.writeBundle(parcel, 7, bundle, false);
        SafeParcelWriter.writeString(parcel, 8, fourthString, false);
        SafeParcelWriter.finishHeader(parcel, headerPosition);
    }
}
