/*
 * Carries a remote binder, a ConnectionResult and two flags across processes as a tagged parcel
 * object, and ConnectionInfoCreator reads the same field ids back. getAccountAccessor turns the
 * stored binder into an AccountAccessor when asked. Equality compares the connection result and
 * those accessors, leaving out the version and both flags.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends ParcelableBase {
    final int version;
    /**
     * May be null, in which case getAccountAccessor returns null instead of wrapping it.
     */
    final IBinder binder;
    private final ConnectionResult connectionResult;
    private final boolean required;
    private final boolean optional;

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

    ConnectionInfo(int version, IBinder binder, ConnectionResult connectionResult, boolean required, boolean optional) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.required = required;
        this.optional = optional;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            if (this == other) return true;
            if (!(other instanceof ConnectionInfo)) return false;
            ConnectionInfo connectionInfo = (ConnectionInfo)other;
            // Version, required and optional play no part here, so two objects that differ only in
            // those fields compare equal.
            return connectionResult.equals(connectionInfo.connectionResult) && RecordFormatter.equal(getAccountAccessor(), connectionInfo.getAccountAccessor());
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 5 here must match the ids ConnectionInfoCreator reads. The raw binder is
        // written as field 2, not the accessor.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, connectionResult, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, required);
        SafeParcelWriter.writeBoolean(parcel, 5, optional);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public final AccountAccessor getAccountAccessor() {
        if (binder == null) {
            return null;
        } else {
            // A wrapper is requested anew on each call rather than cached in a field.
            return AccountAccessor.Stub.asInterface(binder);
        }
    }

    public final boolean isRequired() {
        return required;
    }

    public final boolean isOptional() {
        return optional;
    }

    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }

}
