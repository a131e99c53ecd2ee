/*
 * Holds a name, four flags and a Context, and writes them to a Parcel as one header-framed object
 * with numbered fields. The constructor receives the Context as a binder and unwraps it.
 * writeToParcel wraps it back into a binder for field 4.
 */
package app.location;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextRequest extends ParcelableBase {
   public static final Parcelable.Creator<ContextRequest> CREATOR = new ContextRequestCreator();
   private final Context context;
   private final boolean thirdFlag;
   private final boolean fourthFlag;
   private final String name;
   private final boolean firstFlag;
   private final boolean secondFlag;

   /**
    * Field ids 1 to 6 and their types form the parcel layout, so changing an id or a type breaks
    * readers that expect this layout.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      String name = this.name;
      // The position returned here is passed to finishObjectHeader to close the object, so every
      // field write must sit between the two calls.
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, name, false);
      SafeParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
      SafeParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
      SafeParcelWriter.writeIBinder(parcel, 4, (IBinder) CertificateConverter.wrap(this.context), false);
      SafeParcelWriter.writeBoolean(parcel, 5, this.thirdFlag);
      SafeParcelWriter.writeBoolean(parcel, 6, this.fourthFlag);
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }

   ContextRequest(String name, boolean firstFlag, boolean secondFlag, IBinder contextBinder, boolean thirdFlag, boolean fourthFlag) {
      this.name = name;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      // The binder is turned back into a Context through ObjectWrapper and CertificateConverter,
      // the reverse of the wrapping in writeToParcel.
      this.context = (Context) CertificateConverter.unwrap(ObjectWrapper.INSTANCE.asInterface(contextBinder));
      this.thirdFlag = thirdFlag;
      this.fourthFlag = fourthFlag;
   }
}
