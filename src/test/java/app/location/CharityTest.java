package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.DriverServer;

@RunWith(RobolectricTestRunner.class)
public class CharityTest {
    private DriverServer server;
    private CharityListActivity screen;
    private RecyclerView list;

    @Before
    public void openTheCharitiesAndSelectOne() throws Exception {
        server = new DriverServer(Paths.get("stubs/server/drivers.json"));
        server.start();
        System.setProperty("driver.server", server.address());
        NetworkMonitor.instance = null;
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("token-17");
        screen = Robolectric.buildActivity(CharityListActivity.class, new Intent().putExtra("transferable_pints", 5)).setup().get();
        list = screen.findViewById(R.id.charity_list);
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).getHeight() > 0);
        View row = list.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @After
    public void stopServer() {
        System.clearProperty("driver.server");
        server.stop();
    }

    @Test
    public void theCharitiesShowAndAConfirmedDonationMovesThePointsFromTheWalletToTheCharity() throws Exception {
        assertEquals("Hope Orphanage", ((TextView) list.getChildAt(0).findViewById(R.id.charity_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.selection_view).getVisibility());
        assertEquals("Clean Water Fund", ((TextView) screen.findViewById(R.id.selection_view).findViewById(R.id.charity_name)).getText().toString());

        ((TextView) screen.findViewById(R.id.donation_points)).setText("12");
        screen.findViewById(R.id.submit_button).performClick();
        screen.confirmDialog.findViewById(R.id.confirm_positive_button).performClick();
        waitFor(() -> server.count(197) == 1 && screen.isFinishing());

        assertEquals("Done. Thank you!", ShadowToast.getTextOfLatestToast());
        assertEquals(28, server.driver("17").getJSONObject("wallet").getInt("balance"));
        assertEquals("612777002", server.driver("17").getJSONArray("donations").getJSONObject(0).getString("phone"));
    }

    @Test
    public void fewerPointsThanTheLeastTheScreenIsGivenAreRefusedBeforeAnyRequest() {
        ((TextView) screen.findViewById(R.id.donation_points)).setText("3");
        screen.findViewById(R.id.submit_button).performClick();

        assertEquals("You can donate at least 5 points", ShadowToast.getTextOfLatestToast());
        assertNull(screen.confirmDialog);
        assertEquals(0, server.count(197));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(true, done.getAsBoolean());
    }
}
