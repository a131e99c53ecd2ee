/*
 * Rebuilds an IntentResultData from a parcel by reading a header-framed object field by field
 * until its end position.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentResultDataCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.readHeader(parcel);
      int firstValue = 0;
      PendingIntent pendingIntent = null;
      String text = null;
      int secondValue = 0;

      // Fields may arrive in any order. Ids 1 and 2 are ints, 3 is a PendingIntent and 4 is a
      // string, and other ids are skipped. Values missing from the parcel keep their defaults of 0
      // or null.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readFieldHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     text = SafeParcelReader.readString(parcel, header);
                  }
               } else {
                  pendingIntent = SafeParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
               }
            } else {
               secondValue = SafeParcelReader.readInt(parcel, header);
            }
         } else {
            firstValue = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Confirms that reading stopped at the end position from the header before the object is
      // built.
      SafeParcelReader.validateObjectHeader(parcel, end);
      return new IntentResultData(firstValue, secondValue, pendingIntent, text);
   }

   /**
    * Lets the Parcelable framework allocate typed arrays of IntentResultData.
    */
   public final Object[] newArray(int size) {
      return new IntentResultData[size];
   }
}
