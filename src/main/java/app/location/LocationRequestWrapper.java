/*
 * Folds old-style request options into one LocationRequest built through its Builder, then
 * parcels, compares, hashes and prints only that request. Each option changes the builder only
 * when it is set. The options are a work source built from uid and tag pairs, two boolean flags
 * mapped to builder values, a tag string with a fallback, two more boolean flags, and a time
 * value. create passes every option as unset.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import java.util.Iterator;
import java.util.List;

@Deprecated
public final class LocationRequestWrapper extends ParcelableBase {
    public static final Parcelable.Creator<LocationRequestWrapper> CREATOR = new LocationRequestInternalCreator();
    com.google.android.gms.location.LocationRequest locationRequest;

    LocationRequestWrapper(com.google.android.gms.location.LocationRequest locationRequest, List list, boolean z, boolean z2, String str, boolean z3, boolean z4, String str2, long j) {
    	WorkSource workSource = null;
    	com.google.android.gms.location.LocationRequest.Builder builder = new com.google.android.gms.location.LocationRequest.Builder(locationRequest);
        // A null list leaves the builder's work source alone, while an empty list explicitly
        // passes null to builder.read.
        if (list != null) {
            if (list.isEmpty()) {
                workSource = null;
            } else {
                workSource = new WorkSource();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                	IntStringPair pair = (IntStringPair) it.next();
                    // Each pair adds its uid and tag to the same WorkSource, so the result has one
                    // entry per pair.
                    WorkSourceUtilImpl.add(workSource, pair.uid, pair.tag);
                }
            }
            builder.read(workSource);
        }
        if (z) {
            builder._access$001(1);
        }
        if (z2) {
            builder.IconCompatParcelizer(2);
        }
        // str takes priority; str2 is used only when str is null.
        if (str != null) {
            builder.read(str);
        } else if (str2 != null) {
            builder.read(str2);
        }
        if (z3) {
            builder.IconCompatParcelizer(true);
        }
        if (z4) {
            builder.read(true);
        }
        // Long.MAX_VALUE means no value was given, so the builder keeps its own setting.
        if (j != Long.MAX_VALUE) {
            builder._access$001_2(j);
        }
        this.locationRequest = builder.IconCompatParcelizer();
    }

    @Deprecated
    public static LocationRequestWrapper create(String str, com.google.android.gms.location.LocationRequest locationRequest) {
        return new LocationRequestWrapper(locationRequest, null, false, false, null, false, false, null, Long.MAX_VALUE);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof LocationRequestWrapper) {
            return RecordFormatter.equal(this.locationRequest, ((LocationRequestWrapper) obj).locationRequest);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.locationRequest.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.locationRequest.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // The whole wrapper parcels as a single field with id 1 holding the built request.
        ParcelWriter.writeParcelable(parcel, 1, this.locationRequest, i, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
