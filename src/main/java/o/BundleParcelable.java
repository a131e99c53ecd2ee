/*
 * Wraps a Bundle so it can be written into a Parcel, with CREATOR supplying instances when one is
 * read back.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new getRemoteUser();
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from this first call is handed to the closing call, so the bundle write must
        // stay between the two.
        int start = addMenuProvider.RemoteActionCompatParcelizer(parcel);
        addMenuProvider.RemoteActionCompatParcelizer(parcel, 1, this.bundle, false);
        addMenuProvider.IconCompatParcelizer(parcel, start);
    }
}
