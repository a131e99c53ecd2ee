/*
 * Parcelable value holding a crash id and a message, written in a tagged layout. The layout opens
 * an object header, writes each string under its field id, then closes the header.
 * CrashDataCreator reads the same ids back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CrashData extends ParcelableBase
{
    public static final Parcelable.Creator<CrashData> CREATOR;
    private String crashId;
    private String message;

    public CrashData(final String crashId, final String message) {
        this.crashId = crashId;
        this.message = message;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginHeader = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 and 3 must stay in step with the cases in CrashDataCreator. The flags
        // argument n is not used.
        ParcelWriter.writeString(parcel, 2, this.crashId, false);
        ParcelWriter.writeString(parcel, 3, this.message, false);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }

    static {
        CREATOR = (Parcelable.Creator)new CrashDataCreator();
    }
}
