/*
 * Holds four corner LatLng points and a LatLngBounds, compares and hashes them field by field, and
 * writes them into a Parcel. writeToParcel writes a header whose length slot is patched after the
 * fields, which are written under ids 2 through 6. CREATOR is the Parcelable factory Android uses
 * to read instances back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;

public final class VisibleRegion extends ParcelableBase {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new VisibleRegionCreator();
    
    private LatLng nearLeft;
    private LatLng nearRight;
    private LatLng farLeft;
    private LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VisibleRegion)) return false;

        VisibleRegion other = (VisibleRegion) obj;
        // A null field on this object throws NullPointerException here, because equals is called
        // on this object's fields.
        return nearLeft.equals(other.nearLeft) &&
               nearRight.equals(other.nearRight) &&
               farLeft.equals(other.farLeft) &&
               farRight.equals(other.farRight) &&
               latLngBounds.equals(other.latLngBounds);
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal regions get equal hashes.
        return Arrays.hashCode(new Object[]{this.nearLeft, this.nearRight, this.farLeft, this.farRight, this.latLngBounds});
    }

    @Override
    public final String toString() {
        ObjectHelper.Builder builder = new ObjectHelper.Builder(this);
        builder.add("nearLeft", this.nearLeft);
        builder.add("nearRight", this.nearRight);
        builder.add("farLeft", this.farLeft);
        builder.add("farRight", this.farRight);
        builder.add("latLngBounds", this.latLngBounds);
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header: the length placeholder is filled in once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // The payload starts right after the placeholder int.
        int startPosition = parcel.dataPosition();
        ParcelWriter.writeParcelable(parcel, 2, this.nearLeft, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.nearRight, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, this.farLeft, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, this.farRight, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, this.latLngBounds, flags, false);
        int endPosition = parcel.dataPosition();
        // Step back over the 4-byte placeholder and write the payload size, then restore the
        // position so later writes follow this object. For example, a start of 8 and an end of 108
        // write 100 at position 4.
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }
}
