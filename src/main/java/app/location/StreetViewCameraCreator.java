/*
 * Rebuilds a StreetViewPanoramaCamera from a parcel written in the field-header format that
 * ParcelReader reads. It reads headers until the end offset taken from the object header, fills
 * zoom, tilt and bearing by field id, and passes them to the camera constructor.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewCameraCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field that is absent from the parcel stays at 0.
        float zoom = 0.0f;
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Fields 2 to 4 hold the camera values; any other field is skipped.
            switch (fieldId) {
                case 2:
                    zoom = ParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    tilt = ParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    bearing = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Compares the final read position against the end offset taken from the object header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaCamera(zoom, tilt, bearing);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array is typed StreetViewPanoramaCamera, so callers can cast the result to that
        // array type.
        return new StreetViewPanoramaCamera[size];
    }
}
