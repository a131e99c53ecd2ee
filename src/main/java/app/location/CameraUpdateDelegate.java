/*
 * Binder interface that builds map camera updates (zoom, target position, fitted bounds) and
 * returns each one as a wrapped object handle.
 */
package app.location;

import android.os.IInterface;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateDelegate extends IInterface {
    ObjectWrapper zoomIn();

    ObjectWrapper newCameraPosition(CameraPosition cameraPosition);

    ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding);

    ObjectWrapper zoomTo(float zoom);
}
