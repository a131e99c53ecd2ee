/*
 * Static helpers for Parcel values: booleans travel as ints, nullable parcelables carry a presence
 * marker, and interfaces are written as their binders.
 */
package app.location;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils3 {
  private static final ClassLoader CLASS_LOADER = ParcelUtils3.class.getClassLoader();

  private ParcelUtils3() {}

  public static boolean readBoolean(Parcel parcel) {
    // Any nonzero int reads as true, so 1 gives true and 0 gives false.
    return parcel.readInt() != 0;
  }

  public static void writeBoolean(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  // Writes a 0/1 presence marker followed by the parcelable itself.
  public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
    if (parcelable == null) {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    // Readers must check the marker first; a 0 means nothing else was written.
    parcelable.writeToParcel(parcel, 0);
  }

  public static void writeInterface(Parcel parcel, IInterface value) {
    // A null interface is written as a null binder.
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
