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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlaro.driver.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LocationActivityTest extends SignedInDriverScreens {
    @Test
    public void networkLossAndReturnOnTheMainScreenReachOnlyTheMainScreen() throws Exception {
        // The monitor is the process's one; this test's application has its own connectivity service.
        NetworkMonitor.instance = null;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = nextScreen(splash);
        splash.finish();
        Robolectric.buildActivity(LocationActivity.class, next).setup();
        int checks = server.count(33);
        ConnectivityManager manager = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkInfo info = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline instanceof ActionDialog && offline.isShowing());
        shadowOf(manager).setActiveNetworkInfo(info);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offline.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(checks, server.count(33));
    }

    @Test
    public void drawerItemsOpenTheScreensTheyName() {
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.drawer_menu);
        assertEquals(10, menu.getChildCount());
        assertEquals(main.getString(R.string.menu_trips), ((TextView) menu.getChildAt(1).findViewById(R.id.menu_item_title)).getText().toString());
        int[] rows = {1, 3, 6, 7};
        Class<?>[] screens = {TripSummaryActivity.class, ProfileScoreActivity.class, SettingsActivity.class, ContactActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.onBackAction();
            assertEquals(View.VISIBLE, menu.getVisibility());
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 1600);
            tap(menu, menu.getChildAt(rows[i]));
            assertEquals(View.GONE, menu.getVisibility());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void onlineSwitchStartsAndStopsTheLocationService() {
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        main.rightSwitch.performClick();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, AppPreferences.getIsProviderOnline());
        main.rightSwitch.performClick();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, AppPreferences.getIsProviderOnline());
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The screen the splash screen starts once the server has answered. */
    private static Intent nextScreen(SplashScreenActivity splash) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }
}
