/*
 * Holds a Bundle, a RecordEntry array, a result code and a ConnectionConfig. They are written to a
 * parcel as tagged fields 1 to 4, which ResponseCreator reads back into the package-private
 * constructor.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResponse extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ResponseCreator();
    Bundle bundle;
    RecordEntry[] entries;
    int resultCode;
    ConnectionConfig config;

    /**
     * Leaves the three references null and resultCode at 0.
     */
    public ConnectionResponse() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position from RemoteActionCompatParcelizer(parcel) is passed to IconCompatParcelizer
        // at the end, so every field write must stay between those two calls.
        int start = SafeParcelWriter.RemoteActionCompatParcelizer(parcel);
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 1, bundle, false);
        SafeParcelWriter.read(parcel, 2, entries, flags, false);
        SafeParcelWriter.IconCompatParcelizer(parcel, 3, resultCode);
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 4, config, flags, false);
        SafeParcelWriter.IconCompatParcelizer(parcel, start);
    }

    ConnectionResponse(Bundle bundle, RecordEntry[] entries, int resultCode, ConnectionConfig config) {
        this.bundle = bundle;
        this.entries = entries;
        this.resultCode = resultCode;
        this.config = config;
    }
}
