/*
 * Rebuilds a RecordEntry from a parcel by reading a header-framed object field by field until its
 * end position.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultDataCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.readHeader(parcel);
      String stringField = null;
      int intField = 0;
      // -1 is the value kept when field 3 is absent, unlike the string and int defaults of null
      // and 0.
      long longField = -1L;

      // Id 1 is a string, 2 an int and 3 a long. Any other id is skipped, so unknown fields do not
      // stop parsing.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readFieldHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  longField = SafeParcelReader.readLong(parcel, header);
               }
            } else {
               intField = SafeParcelReader.readInt(parcel, header);
            }
         } else {
            stringField = SafeParcelReader.readString(parcel, header);
         }
      }

      // Confirms that reading stopped at the header's end position before the entry is built.
      SafeParcelReader.validateObjectHeader(parcel, end);
      return new RecordEntry(stringField, intField, longField);
   }

   public final Object[] newArray(int size) {
      return new RecordEntry[size];
   }
}
