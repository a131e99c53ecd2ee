/*
 * Immutable pair of an int and a string with value equality, a short text form and a parcel layout
 * of two fields. equals compares both parts and treats null text as equal only to null text.
 * hashCode uses only the number, which stays consistent with equals. writeToParcel writes the
 * number as field 1 and the text as field 2, then patches in the length.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStringPair extends ParcelableBase {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new ResultCreator2();
    public final int number;
    public final String text;

    public IntStringPair(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntStringPair)) {
            return false;
        }
        IntStringPair other = (IntStringPair) obj;
        int otherNumber = other.number;
        int ownNumber = this.number;
        if (otherNumber != ownNumber) {
            return false;
        }
        String otherText = other.text;
        String ownText = this.text;
        // Two null texts are equal, but a null text never equals a non-null one.
        return otherText == ownText || (otherText != null && otherText.equals(ownText));
    }

    public final int hashCode() {
        // Equal pairs always share a number, so this hash agrees with equals; pairs that differ
        // only in text collide.
        return this.number;
    }

    public final String toString() {
        // For example, (5, "x") gives "5:x", and a null text gives "5:null".
        return this.number + ":" + this.text;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header with a length placeholder that is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int number = this.number;
        parcel.writeInt(262145);
        parcel.writeInt(number);
        SafeParcelWriter.IconCompatParcelizer(parcel, 2, this.text, false);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
