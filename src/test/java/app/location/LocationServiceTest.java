/*
 * Runs the location service under Robolectric with a shadowed location manager and checks what
 * reaches the fake server. The setup enables GPS, starts the service and lets its first periodic
 * upload run. Tests then push fixes through feed, which advances the main looper 6 s before each
 * fix, and wait on request counts or on the location id kept in AppPreferences. Trip tests seed
 * both the server's trip and AppPreferences. TripState is a shared singleton, so tearDown puts its
 * status back to 0 and destroys the service.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

import server.LocationStreamServer;

public class LocationServiceTest extends SignedInDriverScreens {
    private Application application;
    /**
     * The shadow, not the real manager, lets tests switch providers on and off, inject fixes and
     * list the registered listeners.
     */
    private ShadowLocationManager locationManager;
    private ServiceController<LocationService> service;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        locationManager = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // The 300 ms sleep gives work done off the main thread time to post back before the looper
        // is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle(); // the first periodic upload, before any fix: nothing to send
    }

    @After
    public void tearDown() {
        // TripState is a singleton shared by every test, so a status set in one test would
        // otherwise leak into the next.
        TripState.getInstance().status = 0;
        service.destroy();
    }

    /** Feeds a fix 6 s after the last one (the tracker asks for one every 5 s). */
    private void feed(double latitude, double longitude, float accuracy, long ageMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        locationManager.simulateLocation(fix(latitude, longitude, accuracy, ageMs));
    }

    /**
     * Only elapsed realtime carries the age: with ageMs 20000 the fix reports it was taken 20 s
     * before now, while its wall time stays current; milliseconds are turned into nanoseconds by ×
     * 1000000.
     */
    private static Location fix(double latitude, double longitude, float accuracy, long ageMs) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setSpeed(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos((SystemClock.elapsedRealtime() - ageMs) * 1000000L);
        return location;
    }

    @Test
    public void theNotificationsStopActionStopsTheService() {
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The first action on the foreground notification holds the stop intent; replaying it as a
        // new start command must make the service stop itself.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aStartWhileNoProviderIsOnIsTriedAgainOnTheNextStart() {
        // The service from setUp is destroyed first, so the only listeners counted are those of
        // the one built below with every provider off.
        service.destroy();
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // With no provider on, the start registers no listener at all.
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The next start, with GPS back on, registers exactly one listener.
        service.startCommand(0, 2);
        assertEquals(1, locationManager.getLocationUpdateListeners().size());
    }

    @Test
    public void fixesTooOldTooInaccurateOrTooFarAreNotUploaded() throws Exception {
        // A fix 20 s old is refused.
        feed(15.0, 32.5, 10f, 20000);
        // A fix with 120 m accuracy is refused.
        feed(15.2, 32.5, 120f, 0);
        // This fix is accepted and becomes the first upload, counted under 10.
        feed(15.5, 32.5, 10f, 0);
        waitFor(() -> server.count(10) == 1);
        // 0.01° of latitude is about 1.1 km within the 6 s feed allows, roughly 185 m/s, so the
        // fix is dropped as too far.
        feed(15.51, 32.5, 10f, 0);
        // The sleep and idle give any upload of the dropped fix time to happen, so the count below
        // shows none was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.count(10));
        assertEquals(15.5, server.driver("17").getDouble("latitude"), 1e-9);
    }

    @Test
    public void onATripAConfirmedRowAdvancesTheIdAndFillsTheTripTotals() throws Exception {
        // The server's trip is in status 6 and the stored location id starts at 4; each confirmed
        // row moves it on by one.
        server.driver("17").put("trip", new JSONObject().put("trip_id", "T9").put("status", 6));
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripId("T9");
        AppPreferences.setUniqueIdForLocation(4);
        feed(15.5, 32.5, 10f, 0);
        waitFor(() -> AppPreferences.getUniqueIdForLocation() == 5);
        // 0.0005° of latitude is about 55 m, enough to give a nonzero total distance.
        feed(15.5005, 32.5, 10f, 0);
        waitFor(() -> AppPreferences.getUniqueIdForLocation() == 6);
        // The totals come back in the server's reply, so the local TripState must equal the
        // server's total_distance.
        assertEquals(server.driver("17").getJSONObject("trip").getDouble("total_distance"),
                TripState.getInstance().totalDistance, 1e-9);
        assertTrue(TripState.getInstance().totalDistance > 0);
    }

    @Test
    public void onATripInStatus6AFixIsBufferedUntilTheServerConfirmsItsRow() throws Exception {
        server.driver("17").put("trip", new JSONObject().put("trip_id", "T9"));
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripId("T9");
        AppPreferences.setUniqueIdForLocation(4);
        // Here status 6 is set only on the local TripState; the server's trip carries no status.
        TripState.getInstance().status = 6;
        feed(15.5, 32.5, 10f, 0);
        waitFor(() -> AppPreferences.getUniqueIdForLocation() == 5);
        assertEquals(1, server.count(10));

        List<List<PathPoint>> rows = new ArrayList<>();
        // Once the server has confirmed the row the stored buffer is empty, so the first loaded
        // batch holds no points.
        LocationRepository.getInstance(application).loadLocations(rows::add);
        waitFor(() -> !rows.isEmpty());
        assertEquals(0, rows.get(0).size());
    }

    @Test
    public void withTheStreamSettingFixesGoOverTheStreamAndItsRepliesFillTheTripTotals() throws Exception {
        LocationStreamServer stream = new LocationStreamServer(server);
        stream.start();
        // The property holds the stream server's address and is set before the service is rebuilt
        // below.
        System.setProperty("driver.grpc", stream.address());
        try {
            AppPreferences.setUseGrpc(true);
            server.driver("17").put("trip", new JSONObject().put("trip_id", "T9").put("status", 6));
            AppPreferences.setIsHaveTrip(true);
            AppPreferences.setTripId("T9");
            AppPreferences.setUniqueIdForLocation(4);
            // The service from setUp was built before the stream setting, so it is replaced by one
            // started after it.
            service.destroy();
            service = Robolectric.buildService(LocationService.class).create().startCommand(0, 2);
            feed(15.5, 32.5, 10f, 0);
            waitFor(() -> AppPreferences.getUniqueIdForLocation() == 5);
            feed(15.5005, 32.5, 10f, 0);
            waitFor(() -> AppPreferences.getUniqueIdForLocation() == 6);

            assertEquals(15.5005, server.driver("17").getDouble("latitude"), 1e-9);
            assertEquals(server.driver("17").getJSONObject("trip").getDouble("total_distance"),
                    TripState.getInstance().totalDistance, 1e-9);
            assertTrue(TripState.getInstance().totalDistance > 0);
            // No request was counted under 10, so both fixes went over the stream.
            assertEquals(0, server.count(10));
        } finally {
            // Clearing the property and stopping the stream in finally keeps later tests off the
            // stream even when an assertion fails.
            System.clearProperty("driver.grpc");
            stream.stop();
        }
    }

    @Test
    public void lowBatteryOnATripIsReportedOnce() throws Exception {
        server.driver("17").put("trip", new JSONObject().put("trip_id", "T9"));
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripId("T9");
        // Level 10 of scale 100 is a 10 % battery.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100);
        application.sendBroadcast(battery);
        // The first broadcast is reported and sets the battery-saved flag.
        waitFor(AppPreferences::getIsBaterrySaved);
        // A second low-battery broadcast, with the flag already set, must not send another report,
        // so the count stays 1.
        application.sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, server.count(76));
        assertEquals(10, server.driver("17").getJSONObject("trip").getInt("battery_level"));
    }
}
