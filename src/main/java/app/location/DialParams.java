/*
 * Parcelable creator that rebuilds a RemoteVideoView by scanning tagged fields up to the header's
 * end position and keeping only the binder carried in field 2.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DialParams implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    IBinder binder = null;
    while(parcel.dataPosition() < end) {
      int header = ParcelReader.readTag(parcel);
      // Other ids are skipped; a repeated field 2 overwrites the earlier binder, and a missing one
      // leaves it null.
      if(ParcelReader.getFieldId(header) == 2) {
        binder = ParcelReader.readIBinder(parcel, header);
      }
      else {
        ParcelReader.skipField(parcel, header);
      }
    }

    ParcelReader.validateEnd(parcel, end);
    return new RemoteVideoView(binder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RemoteVideoView[size];
  }
}
