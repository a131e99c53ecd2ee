package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The trip flow on the main screen, against the server stand-in: the offer's countdown, accept and decline, and the end. */
public class TripFlowTest extends SignedInDriverScreens {
    /**
     * The application context, used for the receiver, the started-activity queue and the location
     * manager.
     */
    private Application app;

    @Before
    public void signedInDriverWithATrip() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Driver "17" holds trip T9 with this contact on the server. Each test sets the trip's
        // status to the step it starts from.
        server.driver("17").put("trip", new JSONObject().put("trip_id", "T9").put("contact_number", "611111111"));
    }

    @After
    public void forgetTheTripStep() {
        // TripState.getInstance() returns one shared object, so the step a test leaves in it is
        // cleared before the next test starts.
        TripState.getInstance().status = 0;
    }

    @Test
    public void theOfferCountsDownAndAcceptingGivesTheDriverTheTrip() throws Exception {
        // The receiver gets an empty intent. The screen it starts is taken from the application's
        // started-activity queue and built with that intent.
        new TripReceiver().onReceive(app, new Intent());
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.trip_countdown_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.trip_contact_button).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.trip_confirm_button).getVisibility());
        // After 3 s of looper time the countdown reads 26 or 27. The range allows one tick either
        // way in when the countdown began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int left = Integer.parseInt(((TextView) main.findViewById(R.id.trip_countdown_text)).getText().toString());
        assertTrue(left >= 26 && left <= 27);

        // cv2Button on the offer dialog accepts the offer. The answer is handled later, so waitFor
        // runs until the trip id is stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv2Button).performClick();
        waitFor(() -> "T9".equals(AppPreferences.getTripId()));
        // Accepting moves the server's trip to status 2. The screen then shows the pickup step and
        // the contact button, with "arrived" as the next step.
        assertEquals(2, server.driver("17").getJSONObject("trip").getInt("status"));
        assertEquals("611111111", AppPreferences.getTripContactNumber());
        assertEquals(main.getString(R.string.trip_going_to_pickup), ((TextView) main.findViewById(R.id.trip_status_text)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.trip_countdown_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.trip_contact_button).getVisibility());
        assertEquals(main.getString(R.string.trip_arrived), ((TextView) main.findViewById(R.id.trip_confirm_button)).getText().toString());
    }

    @Test
    public void decliningTheOfferTellsTheServerClosesThePanelAndTheNextOfferShowsAtTheNextUpload() throws Exception {
        // A short provider update time keeps the service's uploads close together, so the next
        // offer comes within the waits below.
        AppPreferences.setProviderLocationUpdateTime(2);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // A fix makes the service upload. The answer carries the pending offer, which starts the
        // main screen.
        position(15.5, 32.5);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // gk_close_button only asks for confirmation. The positive button sends the decline.
        ShadowDialog.getLatestDialog().findViewById(R.id.gk_close_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive_button).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("trip") == null);
        // Exactly one request 12 reached the server, and the trip went back to status 0.
        assertEquals(1, server.count(12));
        assertEquals(0, server.driver("17").getJSONObject("trip").getInt("status"));

        // This is a new offer with an empty contact prefix and number. The next upload must start
        // the screen again.
        server.offer("17", "", "");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The service was built by hand, outside any lifecycle, so it is destroyed by hand.
        service.destroy();
    }

    @Test
    public void aRestartOnTheTripResumesTheStoredStepAndContact() throws Exception {
        // The server and the stored preferences agree on step 4.
        server.driver("17").getJSONObject("trip").put("status", 4);
        AppPreferences.setTripId("T9");
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripStatus(4);
        AppPreferences.setTripContact("+252", "611111111");
        // The in-memory contact is cleared, so the call below can only use the stored prefix and
        // number.
        TripState.getInstance().contactNumber = null;
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView step = main.findViewById(R.id.trip_confirm_button);
        assertEquals(main.getString(R.string.trip_start), step.getText().toString());
        main.findViewById(R.id.trip_contact_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.trip_contact_call).performClick();
        // The call's data joins the stored prefix and number: "+252" + "611111111".
        assertEquals("+252611111111", shadowOf(main).getNextStartedActivity().getDataString());

        // A tap on the step moves it from 4 to 6 on the phone and on the server. The button then
        // offers the end.
        step.performClick();
        waitFor(() -> AppPreferences.getTripStatus() == 6);
        assertEquals(6, server.driver("17").getJSONObject("trip").getInt("status"));
        assertEquals(main.getString(R.string.trip_end), step.getText().toString());
    }

    @Test
    public void endingTheTripPostsTheBufferedPathThenTheEndAndForgetsTheBatteryReport() throws Exception {
        server.driver("17").getJSONObject("trip").put("status", 6);
        AppPreferences.setTripId("T9");
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripStatus(6);
        // The flag is set so the end can be seen clearing it.
        AppPreferences.setIsBaterrySaved(true);
        boolean[] saved = {false};
        // One point is stored, and the test waits for it, so the path buffer already holds it when
        // the screen starts.
        LocationRepository.getInstance(app).save(15.50, 32.50, 1, () -> saved[0] = true);
        waitFor(() -> saved[0]);
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fix's check stops the main screen's updates after 2 s; the restored trip follows the last fix.
        position(15.505, 32.50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // From 15.50 through 15.505 to 15.51 is 0.01° of latitude, about 1.11 km, which is the
        // total_distance checked below.
        position(15.51, 32.50);

        main.findViewById(R.id.trip_confirm_button).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText("12");
        // The dialog's negative button submits the amount typed (12) with the end.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        // The buffered path (10) is posted before the end (18), so once the end has arrived the
        // path count is final.
        waitFor(() -> server.count(18) == 1);
        assertEquals(1, server.count(10));
        JSONObject trip = server.driver("17").getJSONObject("trip");
        assertEquals(7, trip.getInt("status"));
        assertEquals(12.0, trip.getDouble("amount"), 1e-9);
        assertEquals(1.11, trip.getDouble("total_distance"), 0.01);
        // The battery flag is cleared after the end and not on the main thread, hence the wait.
        waitFor(() -> !AppPreferences.getIsBaterrySaved());
    }

    /** The phone's GPS reports the driver there, and the screens hear it. */
    private void position(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
