/*
 * Rebuilds a GoogleMapOptions from a parcel written in the field-id-tagged safe-parcel layout.
 * Each field is read by id into a local, and ids the reader does not know are skipped. The locals
 * are then passed to the GoogleMapOptions constructor in ascending id order. newArray gives the
 * matching typed array.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the object header and returns the parcel position where this object's data ends; the
      // loop below stops there.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      CameraPosition cameraPosition = null;
      Float floatField16 = null;
      Float floatField17 = null;
      LatLngBounds latLngBounds = null;
      Integer integerField20 = null;
      String stringField21 = null;
      // Every field absent from the parcel keeps its starting value here: -1 for the byte fields,
      // 0 for the int, and null for the objects.
      byte byteField2 = -1;
      byte byteField3 = -1;
      int intField4 = 0;
      byte byteField6 = -1;
      byte byteField7 = -1;
      byte byteField8 = -1;
      byte byteField9 = -1;
      byte byteField10 = -1;
      byte byteField11 = -1;
      byte byteField12 = -1;
      byte byteField14 = -1;
      byte byteField15 = -1;
      byte byteField19 = -1;

      // Reads each field by its id until the end of the object header
      while(parcel.dataPosition() < end) {
         // Each header holds the field id together with its length, and the reader methods below
         // use that length to read the value.
         int header = SafeParcelReader.readHeader(parcel);
         // Cases are listed for ids 2 to 21 except 13. If an id occurs twice, the later value
         // overwrites the earlier one.
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            byteField2 = SafeParcelReader.readByte(parcel, header);
            break;
         case 3:
            byteField3 = SafeParcelReader.readByte(parcel, header);
            break;
         case 4:
            intField4 = SafeParcelReader.readInt(parcel, header);
            break;
         case 5:
            cameraPosition = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
            break;
         case 6:
            byteField6 = SafeParcelReader.readByte(parcel, header);
            break;
         case 7:
            byteField7 = SafeParcelReader.readByte(parcel, header);
            break;
         case 8:
            byteField8 = SafeParcelReader.readByte(parcel, header);
            break;
         case 9:
            byteField9 = SafeParcelReader.readByte(parcel, header);
            break;
         case 10:
            byteField10 = SafeParcelReader.readByte(parcel, header);
            break;
         case 11:
            byteField11 = SafeParcelReader.readByte(parcel, header);
            break;
         case 12:
            byteField12 = SafeParcelReader.readByte(parcel, header);
            break;
         case 14:
            byteField14 = SafeParcelReader.readByte(parcel, header);
            break;
         case 15:
            byteField15 = SafeParcelReader.readByte(parcel, header);
            break;
         case 16:
            floatField16 = SafeParcelReader.readFloatObject(parcel, header);
            break;
         case 17:
            floatField17 = SafeParcelReader.readFloatObject(parcel, header);
            break;
         case 18:
            latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
            break;
         case 19:
            byteField19 = SafeParcelReader.readByte(parcel, header);
            break;
         case 20:
            integerField20 = SafeParcelReader.readIntegerObject(parcel, header);
            break;
         case 21:
            stringField21 = SafeParcelReader.createString(parcel, header);
            break;
         // Skips ids 1, 13 and any other unlisted id by its stated length, so extra fields do not
         // stop the parse.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the header's end position and fails the parse
      // otherwise.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new GoogleMapOptions(byteField2, byteField3, intField4, cameraPosition, byteField6, byteField7, byteField8, byteField9, byteField10, byteField11, byteField12, byteField14, byteField15, floatField16, floatField17, latLngBounds, byteField19, integerField20, stringField21);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as Parcelable.Creator
      // expects.
      return new GoogleMapOptions[size];
   }
}
