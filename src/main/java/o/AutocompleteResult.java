/*
 * Parcelable result that pairs a list of items with an optional message. getStatus picks one of
 * two fixed Status values from the message, and writeToParcel writes both fields under ids 1 and
 * 2.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class AutocompleteResult extends ParcelableObject implements StatusHolder {
    public static final Parcelable.Creator<AutocompleteResult> CREATOR = new AutocompleteResultCreator();
    private final List items;
    private final String message;

    public AutocompleteResult(List autocompletePredictionBuffer, String str) {
        this.items = autocompletePredictionBuffer;
        this.message = str;
    }

    @Override
    public final Status getStatus() {
        // Any non-null message selects the first status, and only null gives the other.
        if (message != null) {
            return Status.RemoteActionCompatParcelizer;
        }
        return Status.access$001;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObject once the fields are written.
        int headerPosition =
                ParcelWriter.beginObject(parcel);
        ParcelWriter.writeList(parcel, 1, this.items, false);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.finishObject(parcel,
                headerPosition);
    }
}
