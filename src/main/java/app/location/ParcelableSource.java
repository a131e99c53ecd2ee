/*
 * Lets an object supply a Parcelable form of itself.
 */
package app.location;

import android.os.Parcelable;

public interface ParcelableSource {
    Parcelable toParcelable();
}
