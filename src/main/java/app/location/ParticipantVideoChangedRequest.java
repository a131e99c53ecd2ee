/*
 * Parcelable request holding a Bundle. It writes the Bundle as field 2 inside a length-prefixed
 * object, which its paired creator reads back.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class ParticipantVideoChangedRequest extends ParcelableBase {
    public static final Parcelable.Creator<ParticipantVideoChangedRequest> CREATOR = new ParticipantAudioChangedRequest();
    public Map<String, String> metadata;

    public Bundle bundle;

    public ParticipantVideoChangedRequest(Bundle bundle2) {
        this.bundle = bundle2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Object header followed by a length placeholder that is filled in afterwards.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // This marks where the body starts, right after the placeholder.
        int dataPosition = parcel.dataPosition();
        ParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        int dataPosition2 = parcel.dataPosition();
        // Steps back four bytes onto the placeholder and overwrites it with the body length, for
        // example 40 if the bundle field took 40 bytes. It then returns to the end so later writes
        // append.
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }
}
