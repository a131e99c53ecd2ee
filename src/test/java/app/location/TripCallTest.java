package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.sendbird.calls.DirectCallEndResult;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.CallsServer;

/** The trip's rider contact places an in-app call once the main screen has signed the driver in to the calls SDK. */
@RunWith(RobolectricTestRunner.class)
public class TripCallTest {
    /**
     * One calls server serves the whole class, since the SDK is started with the Application and
     * reads the settings then.
     */
    private static CallsServer calls;

    // The settings are made before the Application starts the SDK.
    @BeforeClass
    public static void startCallsServer() throws Exception {
        calls = callsServer("trip-calls");
    }

    /** A started calls-server stand-in under that app id, which the SDK's settings point at. */
    public static CallsServer callsServer(String appId) throws Exception {
        CallsServer server = new CallsServer(appId, Paths.get("stubs/server/calls.json"));
        server.start();
        System.setProperty("sendbird.app.id", appId);
        System.setProperty("sendbird.api.url", server.apiUrl());
        System.setProperty("sendbird.ws.url", server.wsUrl());
        return server;
    }

    @AfterClass
    public static void stopCallsServer() throws Exception {
        stopCallsServer(calls);
    }

    public static void stopCallsServer(CallsServer server) throws Exception {
        System.clearProperty("sendbird.app.id");
        server.stop();
    }

    @After
    public void forgetTheTripStep() {
        // TripState is a process-wide singleton; the status 2 set for a call must not reach the
        // next test.
        TripState.getInstance().status = 0;
    }

    /** On a trip, the driver taps the rider contact's call: the main screen, signed in to the calls SDK, opens the call screen, which dials. */
    private static CallActivity callTheRider() throws Exception {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.setProviderId("17");
        AppPreferences.setUseInAppCall(true);
        AppPreferences.setIsHaveTrip(true);
        TripState trip = TripState.getInstance();
        trip.status = 2;
        // Country code and number are joined, so the rider's calls user id is "+249611111111".
        AppPreferences.setTripContact("+249", "611111111");
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The contact's call opens the in-app call only after the main screen has signed the
        // driver in to the calls SDK.
        await(AppPreferences::getIsSendbirdAuthenticated);

        main.findViewById(R.id.trip_contact_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131361985).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CallActivity.class, started).setup().get();
    }

    @Test
    public void theRiderContactCallsTheRiderInTheApp() throws Exception {
        CallActivity screen = callTheRider();
        await(() -> calls.riderAccept().endsWith("accepted by +249611111111"));
        await(() -> screen.connectedView.getVisibility() == View.VISIBLE);

        screen.endButton.performClick();
        await(screen::isFinishing);
        JsonObject log = calls.callLogs("17").get(0).getAsJsonObject();
        assertEquals("completed", log.get("end_result").getAsString());
        assertEquals("+249611111111", log.getAsJsonObject("callee").get("user_id").getAsString());
    }

    @Test
    public void theRiderDecliningClosesTheCallScreen() throws Exception {
        CallActivity screen = callTheRider();
        await(() -> calls.riderDecline().endsWith("declined by +249611111111"));
        await(screen::isFinishing);
        // BaseCallActivity.currentCall is static and still holds the ended call after the screen
        // finishes.
        assertEquals(DirectCallEndResult.DECLINED, BaseCallActivity.currentCall.getEndResult());
    }

    @Test
    public void theRiderEndingTheCallClosesTheCallScreen() throws Exception {
        CallActivity screen = callTheRider();
        await(() -> calls.riderAccept().endsWith("accepted by +249611111111"));
        await(() -> screen.connectedView.getVisibility() == View.VISIBLE);
        calls.riderEnd();
        await(screen::isFinishing);
        assertEquals(DirectCallEndResult.COMPLETED, BaseCallActivity.currentCall.getEndResult());
        assertEquals("+249611111111", BaseCallActivity.currentCall.getEndedBy().getUserId());
        // The ended call gives the phone's audio back: its audio manager is stopped.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The mode goes back to normal only after the SDK's threads have ended the call, so it is
        // awaited, not asserted at once.
        await(() -> audio.getMode() == AudioManager.MODE_NORMAL);
    }

    /** Runs the main looper until the condition holds (the SDK answers from its own threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // Up to 300 rounds of 50 ms, about 15 s, since the SDK answers from its own threads;
            // the check runs before each drain so a timeout fails the test.
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
