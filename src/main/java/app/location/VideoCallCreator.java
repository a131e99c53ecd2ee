/*
 * Rebuilds VideoSettings from a parcel written as id-tagged fields. validateHeader gives the end
 * position, and each loop pass reads one field header and dispatches on its id. Because of this,
 * fields may come in any order, and any field that is absent keeps its default of 0, false or
 * null.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link VideoSettings} objects from a parcel. */
public final class VideoCallCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    float floatValue = 0.0f;
    int firstInt = 0;
    int secondInt = 0;
    boolean booleanValue = false;
    RemoteVideoInfo remoteVideoView = null;

    // Reads fields until the end position taken from the header.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);

      switch (fieldId) {
        case 2:
          floatValue = ParcelReader.readFloat(parcel, header);
          break;
        case 3:
          firstInt = ParcelReader.readInt(parcel, header);
          break;
        case 4:
          secondInt = ParcelReader.readInt(parcel, header);
          break;
        case 5:
          booleanValue = ParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          remoteVideoView =
              ParcelReader.createParcelable(parcel, header, RemoteVideoInfo.CREATOR);
          break;
        // Unknown ids are skipped by their own length, so newer fields do not break reading.
        default:
          ParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Checks that the loop stopped exactly at the declared end.
    ParcelReader.ensureAtEnd(parcel, end);

    return new VideoSettings(
        floatValue, firstInt, secondInt, booleanValue, remoteVideoView);
  }

  @Override
  public final Object[] newArray(int size) {
    // Array factory required by Parcelable.Creator, typed as VideoSettings.
    return new VideoSettings[size];
  }
}
