package app.location;

import static app.location.TripCallTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.BuildConfig;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.User;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CallsServer;

/**
 * A rider's call to the signed-in driver rings through the Application's listener, which opens the call screen to answer
 * it; the screen's audio buttons route the call; a call that has ended by the time it rings is not opened.
 */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    /**
     * The caller's number is what the call screen shows as the name.
     */
    private static final String RIDER = "+249611111111";
    private static CallsServer calls;

    // The settings are made before the Application starts the SDK (under its own app id, so the SDK starts anew).
    @BeforeClass
    public static void startCallsServer() throws Exception {
        BuildConfig.isRunningOnTest.set(true);
        calls = TripCallTest.callsServer("rider-calls");
    }

    @AfterClass
    public static void stopCallsServer() throws Exception {
        TripCallTest.stopCallsServer(calls);
    }

    @Before
    public void signInTheDriver() throws Exception {
        // The callback may run off the test thread; await polls until it has set the user.
        AtomicReference<User> driver = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("17"), (user, e) -> driver.set(user));
        await(() -> driver.get() != null);
    }

    @Test
    public void aRidersCallOpensTheCallScreenWhichAnswersIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Calls driver "17", the one signInTheDriver signed in.
        calls.riderCall(RIDER, "17");
        // Peek, not get, so the intent is still there to read on the next line.
        await(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        // The Application only starts the intent; the screen is built from it here.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        // The connected view shows only once the call has been answered.
        await(() -> screen.connectedView.getVisibility() == View.VISIBLE);
        assertEquals(RIDER, screen.nameText.getText().toString());
        screen.endButton.performClick();
        await(screen::isFinishing);
    }

    @Test
    public void theAudioButtonsRouteTheCallToTheHeadsetTheEarpieceAndTheSpeaker() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A phone (it has an earpiece) with a Bluetooth headset connected.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        AudioManager audio = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        calls.riderCall(RIDER, "17");
        await(() -> shadowOf(application).peekNextStartedActivity() != null);
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        // With a headset connected, the call starts on Bluetooth and its button starts selected.
        await(() -> screen.bluetoothButton.isEnabled() && screen.bluetoothButton.isSelected() && audio.isBluetoothScoOn());

        // Unselecting Bluetooth with the speaker off leaves the call on the earpiece.
        screen.bluetoothButton.performClick();
        await(() -> !audio.isBluetoothScoOn() && !audio.isSpeakerphoneOn());
        assertFalse(screen.bluetoothButton.isSelected());
        screen.bluetoothButton.performClick();
        await(audio::isBluetoothScoOn);
        assertTrue(screen.bluetoothButton.isSelected());
        // Speaker and Bluetooth exclude each other: choosing one turns the other off.
        screen.speakerButton.performClick();
        await(() -> audio.isSpeakerphoneOn() && !audio.isBluetoothScoOn());
        assertTrue(screen.speakerButton.isSelected());
        assertFalse(screen.bluetoothButton.isSelected());
        screen.endButton.performClick();
        await(screen::isFinishing);
    }

    @Test
    public void aCallEndedBeforeItRingsIsNotOpened() throws Exception {
        // The text before the first ':' of riderCall's result is the call id.
        String callId = calls.riderCall(RIDER, "17").split(":")[0];
        // The phone hears the dial, then the cancel, before its main thread runs the ringing handler.
        for (int i = 0; SendBirdCall.getCall(callId) == null; i++) {
            assertTrue("timed out", i < 300);
            Thread.sleep(50);
        }
        calls.riderEnd();
        for (int i = 0; !SendBirdCall.getCall(callId).isEnded(); i++) {
            assertTrue("timed out", i < 300);
            Thread.sleep(50);
        }
        // Runs the ringing handler only now, after the call has ended; it must open nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
