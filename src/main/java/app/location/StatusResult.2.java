/*
 * Parcelable Result that wraps a single Status. writeToParcel writes the Status as field 1 inside
 * an object header, which is the layout StatusCreator2 reads back. EMPTY is a shared instance, and
 * CREATOR is the decoder the Parcelable framework looks up. Field id 1 here must stay in step with
 * the reader.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements Result {
    public static final StatusResult EMPTY = new StatusResult(Status.RemoteActionCompatParcelizer);
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusCreator2();
    private final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel outputData, int i) {
        int start = ParcelWriter.beginObjectHeader(outputData);
        ParcelWriter.writeParcelable(outputData, 1, status, i, false);
        ParcelWriter.finishObjectHeader(outputData, start);
    }

    @Override
    public final Status getStatus() {
        Status Status = this.status;
        return Status;
    }
}
