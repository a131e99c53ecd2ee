/*
 * Binder interface for the remote location service. It covers adding and removing geofences,
 * one-shot and last-known location, and starting or stopping location updates; each method takes
 * request parcelables and callback binders. LocationManagerServiceProxy implements these calls as
 * binder transactions.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.LocationRequest;

public interface LocationManagerService extends IInterface {
    @Deprecated
    void addGeofences(GeofencingRequest GeofencingRequest, LocationCallback ILocationCallback);

    @Deprecated
    void clearLocationRequest(LocationRequestRemote LocationRequest);

    @Deprecated
    CancelToken getCurrentLocation(CurrentLocationRequest CurrentLocationRequest, LocationCallback ILocationCallback);

    @Deprecated
    Location getLastLocation();

    void removeGeofences(PendingIntentRequest PendingIntentRequest, ListenerCallback ListenerCallback, String str);

    void removeLocationUpdates(PendingLocationUpdate PendingLocationUpdate, ResultCallback ResultCallback);

    void requestLocationUpdates(PendingLocationUpdate PendingLocationUpdate, LocationRequest LocationRequest, ResultCallback ResultCallback);
}
