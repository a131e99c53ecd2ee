package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlaro.driver.SplashScreenActivity;
import com.sendbird.calls.SendBirdCall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.CallsServer;

public class LocationActivityTest extends SignedInDriverScreens {
    private static CallsServer calls;

    // The logout signs the driver out of the calls SDK: its settings are made before the Application starts it.
    @BeforeClass
    public static void startCallsServer() throws Exception {
        calls = TripCallTest.callsServer("logout-calls");
    }

    @AfterClass
    public static void stopCallsServer() throws Exception {
        TripCallTest.stopCallsServer(calls);
    }

    @Test
    public void networkLossAndReturnOnTheMainScreenReachOnlyTheMainScreen() throws Exception {
        // The monitor is the process's one; this test's application has its own connectivity service.
        NetworkMonitor.instance = null;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = nextScreen(splash);
        // Splash finishes, so nothing it would start on the network's return can count.
        splash.finish();
        Robolectric.buildActivity(LocationActivity.class, next).setup();
        // Request 33 count before the loss; it must be unchanged after the network returns.
        int checks = server.count(33);
        ConnectivityManager manager = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network info makes the device report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        Dialog offline = ShadowDialog.getLatestDialog();
        // Losing the network on the main screen shows an ActionDialog.
        assertTrue(offline instanceof ActionDialog && offline.isShowing());
        shadowOf(manager).setActiveNetworkInfo(info);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        // The sleep lets work from other threads post to the main looper before idle() runs it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offline.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(checks, server.count(33));
    }

    @Test
    public void theSettingsRowClosesTheDrawerAndOpensSettings() {
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.drawer_menu);
        // Ten rows, with Settings at index 6.
        assertEquals(10, menu.getChildCount());
        assertEquals(main.getString(R.string.menu_settings), ((TextView) menu.getChildAt(6).findViewById(R.id.menu_item_title)).getText().toString());
        // onBackAction opens the drawer here, so the menu is visible.
        main.onBackAction();
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(menu.getChildAt(6));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineSwitchStartsAndStopsTheLocationService() {
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // The first click goes online and starts the service; the second goes offline and stops
        // it.
        main.rightSwitch.performClick();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, AppPreferences.getIsProviderOnline());
        main.rightSwitch.performClick();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, AppPreferences.getIsProviderOnline());
    }

    @Test
    public void logoutTakesTheDriverOfflineForgetsTheSessionAndOpensTheLandingScreen() throws Exception {
        // With in-app calls on, the main screen signs the driver into the calls SDK.
        AppPreferences.setUseInAppCall(true);
        AppPreferences.setIsProviderOnline(1);
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        waitFor(() -> SendBirdCall.getCurrentUser() != null);
        main.onBackAction();
        RecyclerView menu = main.findViewById(R.id.drawer_menu);
        // Logout is the last row of the menu.
        tap(menu.getChildAt(menu.getChildCount() - 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.loading_dialog_positive).performClick();

        assertEquals(0, AppPreferences.getIsProviderOnline());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(LocationService.class.getName(), stopped.getComponent().getClassName());
        assertNull(AppPreferences.getSessionToken());
        assertNull(AppPreferences.getProviderId());
        // The SDK's sign-out completes later, so this waits for it.
        waitFor(() -> SendBirdCall.getCurrentUser() == null);
        assertTrue(main.isFinishing());
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen the splash screen starts once the server has answered. */
    private static Intent nextScreen(SplashScreenActivity splash) throws InterruptedException {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }
}
