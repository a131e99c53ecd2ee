/*
 * Binder proxy for the Street View panorama delegate, which passes BaseProxy the binder and its
 * interface descriptor.
 */
package app.location;

import android.os.IBinder;

public final class StreetViewPanoramaProxy extends BaseProxy implements StreetViewPanoramaDelegate {

    StreetViewPanoramaProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
