package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The trip flow on the main screen, against the server stand-in: the offer's countdown and accept, and the end. */
public class TripFlowTest extends SignedInDriverScreens {
    private Application app;

    @Before
    public void signedInDriverWithATrip() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.driver("17").put("trip", new JSONObject().put("trip_id", "T9").put("contact_number", "611111111"));
    }

    @After
    public void forgetTheTripStep() {
        TripState.getInstance().status = 0;
    }

    @Test
    public void theOfferCountsDownAndAcceptingGivesTheDriverTheTrip() throws Exception {
        new TripReceiver().onReceive(app, new Intent());
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.trip_countdown_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.trip_contact_button).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.trip_confirm_button).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int left = Integer.parseInt(((TextView) main.findViewById(R.id.trip_countdown_text)).getText().toString());
        assertTrue(left >= 26 && left <= 27);

        ShadowDialog.getLatestDialog().findViewById(R.id.cv2Button).performClick();
        assertTrue(await(() -> "T9".equals(AppPreferences.getTripId())));
        assertEquals(2, server.driver("17").getJSONObject("trip").getInt("status"));
        assertEquals("611111111", AppPreferences.getTripContactNumber());
        assertEquals(main.getString(R.string.trip_going_to_pickup), ((TextView) main.findViewById(R.id.trip_status_text)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.trip_countdown_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.trip_contact_button).getVisibility());
        assertEquals(main.getString(R.string.trip_arrived), ((TextView) main.findViewById(R.id.trip_confirm_button)).getText().toString());
    }

    @Test
    public void aRestartOnTheTripResumesTheStoredStepAndContact() throws Exception {
        server.driver("17").getJSONObject("trip").put("status", 4);
        AppPreferences.setTripId("T9");
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripStatus(4);
        AppPreferences.setTripContact("+252", "611111111");
        TripState.getInstance().contactNumber = null;
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView step = main.findViewById(R.id.trip_confirm_button);
        assertEquals(main.getString(R.string.trip_start), step.getText().toString());
        main.findViewById(R.id.trip_contact_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.trip_contact_call).performClick();
        assertEquals("+252611111111", shadowOf(main).getNextStartedActivity().getDataString());

        step.performClick();
        assertTrue(await(() -> AppPreferences.getTripStatus() == 6));
        assertEquals(6, server.driver("17").getJSONObject("trip").getInt("status"));
        assertEquals(main.getString(R.string.trip_end), step.getText().toString());
    }

    @Test
    public void endingTheTripPostsTheBufferedPathThenTheEndWhichTheDaysEarningsCountAndForgetsTheBatteryReport() throws Exception {
        server.driver("17").put("earnings", new JSONArray()).getJSONObject("trip").put("status", 6);
        AppPreferences.setTripId("T9");
        AppPreferences.setIsHaveTrip(true);
        AppPreferences.setTripStatus(6);
        AppPreferences.setIsBaterrySaved(true);
        boolean[] saved = {false};
        LocationRepository.getInstance(app).save(15.50, 32.50, 1, () -> saved[0] = true);
        assertTrue(await(() -> saved[0]));
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Location end = new Location("gps");
        end.setLatitude(15.51);
        end.setLongitude(32.50);
        main.handleLocation(end);

        main.findViewById(R.id.trip_confirm_button).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText("12");
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        assertTrue(await(() -> server.count(18) == 1));
        assertEquals(1, server.count(10));
        JSONObject trip = server.driver("17").getJSONObject("trip");
        assertEquals(7, trip.getInt("status"));
        assertEquals(12.0, trip.getDouble("amount"), 1e-9);
        assertEquals(1.11, trip.getDouble("total_distance"), 0.01);
        assertTrue(await(() -> !AppPreferences.getIsBaterrySaved()));

        FontSampleActivity earnings = Robolectric.buildActivity(FontSampleActivity.class).setup().get();
        waitFor(() -> server.count(48) == 1 && text(earnings, R.id.tv_total).equals("$ 12"));
    }

    /** Runs the main looper until the condition holds (replies come back from the server's thread). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
