package app.location;

import android.os.IInterface;

/**
 * Binder interface of a street view panorama; StreetViewPanoramaProxy is its remote side.
 */
public interface StreetViewPanoramaDelegate extends IInterface {
}
