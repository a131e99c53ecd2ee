/*
 * Parcelable pair of a Status and a payload, written as a length-prefixed block with the status
 * and payload under field ids 1 and 2.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResult extends ParcelableBase implements StatusHolder {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    private final com.google.android.gms.common.api.Status status;
    private final ResultPayload payload;

    public StatusResult(com.google.android.gms.common.api.Status status, ResultPayload mutable) {
        this.status = status;
        this.payload = mutable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(-45243);
        // Placeholder for the block length, patched once both fields are written.
        parcel.writeInt(0);
        int dataPosition = parcel.dataPosition();
        ParcelWriter.writeParcelable(parcel, 1, this.getStatus(), flags, false);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        int dataPosition2 = parcel.dataPosition();
        // Steps back over the 4-byte placeholder to write the body length; for example, a body
        // from position 100 to 160 writes 60 at 96.
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(dataPosition2 - dataPosition);
        // Restores the write position to the end of the body so later writes follow the block.
        parcel.setDataPosition(dataPosition2);
    }

    @Override
    public final com.google.android.gms.common.api.Status getStatus() {
        return this.status;
    }
}
