package app.location;

import android.os.Parcelable;

/**
 * A Parcelable written as numbered fields (see ParcelWriter).
 */
public interface FieldParcelable extends Parcelable {
}
