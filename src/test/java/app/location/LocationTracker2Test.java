package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationTracker2Test {

    /**
     * Each location is fresh and accurate at a fixed point, so only the speed decides whether it
     * passes.
     */
    private static Location fix(float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(15.5);
        location.setLongitude(32.5);
        location.setAccuracy(10f);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void passesAFastFixAndDropsASlowOne() {
        Application application = RuntimeEnvironment.getApplication();
        // The tracker asks the location manager for updates only with fine location granted.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locationManager = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        List<Location> passed = new ArrayList<>();
        LocationTracker2 tracker = new LocationTracker2(application);
        tracker.setConsumer(new LocationTracker2.LocationConsumer() {
            @Override
            public void onLocation(Location location) {
                passed.add(location);
            }

            @Override
            public void onExtras(Bundle bundle) {
            }
        });
        tracker.start();

        locationManager.simulateLocation(fix(2f));
        // 2 m/s passes and 0.5 m/s is dropped, so the speed floor lies between them.
        locationManager.simulateLocation(fix(0.5f));
        // Location callbacks are delivered through the main looper, so nothing reaches the
        // consumer until it is drained.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, passed.size());
        assertEquals(2f, passed.get(0).getSpeed(), 0f);
    }

    @Test
    public void withLocationOffTheSettingsCheckAsksForResolution() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLocationManager locationManager = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        // With both GPS and network providers off, the settings check cannot pass and must ask the
        // activity for a resolution.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        new LocationTracker2(activity).checkLocationSettings(activity);

        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // The resolution comes back to the activity under this request code.
        assertEquals(1080, request.requestCode);
    }
}
