/*
 * Parcelable wrapper around an Android Bundle. It offers typed lookups, iteration through
 * BundleParamsIterator and a copying accessor. When parcelled, it stores a copy of the bundle as
 * field 2 inside an object header.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleParams extends ParcelableBase implements Iterable<String> {
    public static final Parcelable.Creator<BundleParams> CREATOR = new BundleParamsCreator();
    private final Bundle bundle;

    public final int size() {
        return this.bundle.size();
    }

    /**
     * Returns a new Bundle so callers cannot change this object's map. The copy is shallow, so
     * mutable nested values are still shared.
     */
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    final Double getDouble(String key) {
        // Bundle.getDouble returns 0.0 for a missing key, so this never gives null and cannot tell
        // absent from zero.
        return Double.valueOf(this.bundle.getDouble(key));
    }

    final Long getLong(String key) {
        // As with getDouble, a missing key yields 0 rather than null.
        return Long.valueOf(this.bundle.getLong(key));
    }

    final Object get(String key) {
        return this.bundle.get(key);
    }

    final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleParamsIterator(this);
    }

    /**
     * The given bundle is kept without copying, so later changes by the caller show through.
     */
    public BundleParams(Bundle bundle) {
        this.bundle = bundle;
    }

    // Writes a copy of the bundle as field 2.
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader so the two calls close
        // the same header.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBundle(parcel, 2, toBundle(), false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Gives package code the wrapped bundle itself, not a copy.
     */
    static Bundle getBundle(BundleParams params) {
        return params.bundle;
    }
}
