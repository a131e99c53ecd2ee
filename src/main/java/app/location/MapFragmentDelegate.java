/*
 * Binder interface through which a map fragment forwards its lifecycle calls, saved state and
 * inflation options to the map implementation. The map is requested asynchronously through a
 * listener.
 */
package app.location;

import android.os.Bundle;
import android.os.IInterface;
import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
    void onResume();

    void onCreate(Bundle bundle);

    /**
     * Inflater and container go across as wrapped object handles, and the created view comes back
     * the same way.
     */
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle bundle);

    void onPause();

    void onInflate(ObjectWrapper activity, GoogleMapOptions googleMapOptions, Bundle bundle);

    void onDestroyView();

    void onSaveInstanceState(Bundle bundle);

    void onDestroy();

    void onLowMemory();

    void onStart();

    void getMapAsync(MapReadyListener listener);

    void onStop();
}
