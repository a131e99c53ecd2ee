/*
 * Bundles what a location update registration sends: a version, a callback binder, a client
 * binder, an optional PendingIntent and two strings. writeToParcel writes them as fields 1 to 6,
 * bracketed by an object header. The create factory sets version 2 and the module tag, and leaves
 * the PendingIntent and attribution tag null.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingLocationUpdate extends ParcelableBase {
    public static final Parcelable.Creator<PendingLocationUpdate> CREATOR = new LocationUpdateDataCreator();
    private final int versionCode;
    private final IBinder callback;
    private final IBinder binder;
    private final PendingIntent pendingIntent;
    private final String attributionTag;
    private final String moduleTag;

    PendingLocationUpdate(int i, IBinder iBinder, IBinder iBinder2, PendingIntent pendingIntent, String str, String str2) {
        this.versionCode = i;
        this.callback = iBinder;
        this.binder = iBinder2;
        this.pendingIntent = pendingIntent;
        // From SDK 30 on, the attribution tag is dropped to null; below that, the given string is
        // kept.
        this.attributionTag = Build.VERSION.SDK_INT >= 30 ? null : str;
        this.moduleTag = str2;
    }

    public static PendingLocationUpdate create(IInterface iInterface, ClientBinder clientBinder, String attributionTag, String id) {
        // The ternary yields iInterface either way, so null stays null. Any non-null value is cast
        // straight to IBinder and must implement it, or the cast throws ClassCastException.
        IInterface callback = iInterface == null ? null : iInterface;
        // clientBinder is also cast to IBinder, so it must implement that interface.
        return new PendingLocationUpdate(2, (IBinder) callback, (IBinder) clientBinder, null, null, id);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeIBinder(parcel, 2, this.callback, false);
        ParcelWriter.writeIBinder(parcel, 3, this.binder, false);
        ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, i, false);
        ParcelWriter.writeString(parcel, 5, this.attributionTag, false);
        ParcelWriter.writeString(parcel, 6, this.moduleTag, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
