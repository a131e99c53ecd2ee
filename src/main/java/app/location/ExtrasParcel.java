/*
 * Holds a version code, an int value and an extras Bundle, and writes them to a Parcel as three
 * numbered fields inside a length-prefixed block.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasParcel extends ParcelableBase {
    final int versionCode;
    public int value;

    ExtrasParcel(final int versionCode, final int value, final Bundle bundle) {
        this.versionCode = versionCode;
        this.value = value;
        extras = bundle;
    }

    private Bundle extras;
    public static final Parcelable.Creator<ExtrasParcel> CREATOR = new ExtrasParcelCreator();

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // object header; the length placeholder is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // pos marks where the body starts, just after the four-byte length placeholder.
        final int pos = parcel.dataPosition();

        {
            // fields 1 and 2, each an int of 4 bytes
            parcel.writeInt(262145);
            parcel.writeInt(versionCode);

            parcel.writeInt(262146);
            parcel.writeInt(value);

            SafeParcelWriter.writeBundle(parcel, 3, extras, false);

        }
        final int end = parcel.dataPosition();
        // Steps back over the placeholder to store the body length end - pos, e.g. 40 if the
        // fields took 40 bytes, then returns to end so later writes follow this object.
        parcel.setDataPosition(pos - 4);
        parcel.writeInt(end - pos);
        parcel.setDataPosition(end);

    }
}
