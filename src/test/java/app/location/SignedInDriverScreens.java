package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.DriverServer;

/**
 * Set-up shared by the screen tests: the backend stand-in with driver 17 signed in, the main screen's drawer as the
 * opener of its screens on a tall phone, and the driver's finger on a list row (which has no click of its own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class SignedInDriverScreens {
    protected DriverServer server;

    @Before
    public void signedInDriver() throws Exception {
        // Each test gets a fresh server loaded from the same file, so changes made to driver 17 do
        // not carry over.
        server = new DriverServer(Paths.get("stubs/server/drivers.json"));
        server.start();
        // The screens read this address for every request, so it is set before any screen is
        // built.
        System.setProperty("driver.server", server.address());
        // The network monitor is the process's one; each test's application has its own connectivity service.
        NetworkMonitor.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AppPreferences.init(app);
        // Driver 17 with its token is taken as signed in, so no screen shows the sign-in flow.
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("token-17");
    }

    @After
    public void stopServer() {
        System.clearProperty("driver.server");
        server.stop();
    }

    /** The driver opens the main screen's drawer and taps the item with this title; Android starts the screen it asks for. */
    protected <T extends Activity> T openFromMenu(int title, Class<T> screen) throws InterruptedException {
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // This opens the drawer, so its rows are laid out and can be tapped.
        main.onBackAction();
        ViewGroup menu = main.findViewById(R.id.drawer_menu);
        // Every row whose title matches is tapped; the assertion then checks that the screen
        // started is the expected one.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = menu.getChildAt(i).findViewById(R.id.menu_item_title);
            if (item != null && item.getText().toString().equals(main.getString(title))) {
                tap(menu.getChildAt(i));
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The new screen is built from the intent actually started, so its extras reach it.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The finger goes down and up on the middle of the view, in its window (laid out first). */
    protected static void tap(View view) {
        // Pending layout must run first, or the view's position and size would still be zero.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch lands at the view's centre: a view at x 100 with width 200 is tapped at x 200.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch goes through the root view, so a row without a click listener still gets it
        // like a real finger.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper until the stand-in has had the request that many times and the screen's progress dialog is gone. */
    protected void answered(int requestCode, int times) throws InterruptedException {
        // Waiting for the progress dialog to close as well makes sure the screen has handled the
        // answer, not just sent the request.
        waitFor(() -> server.count(requestCode) == times
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Runs the main looper while the stand-in answers, until done holds (at most five seconds). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give about five seconds of sleep; the condition is checked again at
        // the end so a timeout fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
