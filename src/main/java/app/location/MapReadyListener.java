package app.location;

import android.os.IInterface;

/**
 * Binder callback that MapFragmentDelegate.getMapAsync hands the map to once it is ready.
 */
public interface MapReadyListener extends IInterface {
}
