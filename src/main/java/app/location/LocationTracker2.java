/*
 * Tracks device location for one consumer and reports only fixes that are not from a mock provider
 * and are fast enough. The constructor builds the update callback, the request and the
 * settings-request builder, in that order. start() registers the callback with the provider after
 * a permission check; each result is filtered, cached in location, and passed on. stop()
 * unregisters the callback. getLocation() and requestLocation() read the provider's last known fix
 * instead of streaming updates. checkLocationSettings() asks the user to resolve settings that
 * fail the request.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

public final class LocationTracker2 {
    private Context context;

    private LocationRequest locationRequest;

    /**
     * Set only after updates are requested. It keeps start() from registering the callback twice
     * and stops stopLocationUpdates() from removing a callback that was never added.
     */
    private boolean started = false;

    /**
     * Holds the latest non-mock fix, stored even when it is too slow to be passed to the consumer.
     */
    private Location location;
    private LocationCallbackBase locationCallback;

    private LocationConsumer consumer;
    private int minSpeedKmh = 4;

    private LocationClient locationProvider;
    private SettingsApi settingsClient;
    private LocationSettingsRequest.Builder requestBuilder;

    public LocationTracker2(Context context) {
        this.context = context;
        locationProvider = new FusedLocationProvider(context);

        // The request must exist before initClients() runs, because initClients() adds it to the
        // settings request only when it is non-null.
        createLocationCallback();
        createLocationRequest();
        initClients();
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.getViewModelStore();
        locationRequest.getOnBackPressedDispatcher();
        locationRequest.invalidateMenu();
        locationRequest.getSavedStateRegistry();
    }


    private void createLocationCallback() {
        locationCallback = new LocationCallbackBase() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                var l = locationResult.write();
                // A mock fix is dropped entirely. A real fix updates the cache before the speed
                // test, so getLocation() can return a fix the consumer never saw.
                if (!isMockLocation(l)) {
                    location = l;
                    if (isSpeedSufficient(location)) {
                        // setConsumer() must be called before start(), because consumer is
                        // dereferenced here and in startLocationUpdates().
                        consumer.onLocation(location);
                    }
                }
            }
        };

    }

    public boolean isSpeedSufficient(Location location) {
        if (location == null) {
            return false;
        }
        var hasSpeed = location.hasSpeed();
        if (!hasSpeed) {
            // locations without a speed value are accepted
            return true;
        }

        // Converts metres per second to km/h. For example, 1.0 m/s gives 3.6 and is rejected
        // against the default 4, while 1.2 m/s gives 4.32 and is accepted.
        var speedKmh = location.getSpeed() * 3.6f;
        return !Float.isNaN(speedKmh) && speedKmh >= minSpeedKmh;
    }

    private void initClients() {
        var srbBuilder = new LocationSettingsRequest.Builder();
        if (locationRequest != null) {
            srbBuilder.requests.add(locationRequest);
        }
        requestBuilder = srbBuilder;

        settingsClient = new LocationSettingsClient(context);

    }

    private void startLocationUpdates() {
        // either fine or coarse location permission is enough
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without either permission the method returns silently and started stays false, so a
            // later start() tries again.
            return;
        }

        // Results are delivered on the looper of the thread that calls start().
        locationProvider.requestUpdates(locationRequest, locationCallback, Looper.myLooper());
        started = true;

        // Tells the consumer that updates have begun, with no extras bundle.
        consumer.onExtras(null);
    }

    private void stopLocationUpdates() {
        if (started) {
            var removeTask = locationProvider.removeUpdates(locationCallback);
            // The outcome of the removal is ignored.
            removeTask.addOnComplete(new NoOpCompletionListener());
        }
    }

    public void requestLocation(OnSuccessCallback<Location> locationListener) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission the listener is never called.
            return;
        }

        locationProvider.getLastLocation().addOnSuccess(locationListener);
    }

    public void checkLocationSettings(Activity activity) {
        // Builds the check from every request collected in the builder. Only failure is handled;
        // success does nothing.
        settingsClient.checkSettings(new LocationSettingsRequest(requestBuilder.requests, false, false))
                .addOnFailure(new LocationResolutionCallback(activity));
    }

    public void start() {
        if (!started) {
            startLocationUpdates();
        }
    }

    public void stop() {
        stopLocationUpdates();
        // Cleared even if nothing was registered, so the next start() registers again.
        started = false;
    }

    public void setConsumer(LocationConsumer consumer) {
        this.consumer = consumer;
    }

    public Location getLocation() {
        if (location != null) {
            return location;
        }

        // Replaces the provider created in the constructor before fetching the last known fix.
        locationProvider = new FusedLocationProvider(context);

        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationProvider.getLastLocation().addOnSuccess(new OnSuccessCallback() {
                @Override
                public void onSuccess(Object value) {
                    var location = (Location) value;
                    // isMockLocation(null) returns false, so the null test is what stops a null
                    // fix from being cached.
                    if (!isMockLocation(location) && location != null) {
                        LocationTracker2.this.location = location;
                    }
                }
            }).addOnFailure(new NoOpFailureListener());
        }

        // The fetch finishes asynchronously, so a fix it finds shows up only in later calls; this
        // call returns whatever the field holds now.
        return location;
    }

    public static boolean isMockLocation(Location location) {
        try {
            // Any runtime exception counts as not mock.
            return location.isFromMockProvider();
        } catch (RuntimeException e) {
            // also reached for a null location
            return false;
        }
    }

    /**
     * onLocation receives fixes that passed the mock and speed filters. onExtras is called with
     * null each time updates actually start.
     */
    public interface LocationConsumer {
        void onLocation(Location location);

        void onExtras(Bundle bundle);

    }
}
