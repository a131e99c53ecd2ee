package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.internal.GoogleLocationManagerService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The fused location client: asks Play services' location service for fixes and hands each one
 * to the callback as a LocationResult.
 */
public final class FusedLocationProvider implements LocationClient {
    private final GoogleLocationManagerService service;
    /**
     * Maps each callback to its listener so removeUpdates can find the one the service holds.
     */
    private final Map<LocationCallbackBase, LocationListener> listeners = new HashMap<>();

    public FusedLocationProvider(Context context) {
        service = new GoogleLocationManagerService(context);
    }

    @Override
    public TaskResult<Location> getLastLocation() {
        // Wraps whatever fix the service returns, with no error.
        return new TaskResult<>(service.getLastLocation(), null);
    }

    @Override
    public TaskResult<Void> requestUpdates(LocationRequest locationRequest, LocationCallbackBase clientCallback, Looper handler) {
        // Each fix is delivered alone, as a one-element LocationResult.
        LocationListener listener = location -> clientCallback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        // Registering a callback again replaces its listener; the old one leaves the service
        // first, so fixes aren't delivered twice.
        LocationListener previous = listeners.put(clientCallback, listener);
        if (previous != null) {
            service.removeLocationUpdates(previous);
        }
        service.requestLocationUpdates(listener, handler);
        // Completes at once with no value.
        return new TaskResult<>(null, null);
    }

    @Override
    public TaskResult<Void> removeUpdates(LocationCallbackBase clientCallback) {
        // Removing an unknown callback does nothing.
        LocationListener listener = listeners.remove(clientCallback);
        if (listener != null) {
            service.removeLocationUpdates(listener);
        }
        return new TaskResult<>(null, null);
    }
}
