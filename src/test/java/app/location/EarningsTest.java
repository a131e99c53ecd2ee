package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.DriverServer;

@RunWith(RobolectricTestRunner.class)
public class EarningsTest {
    private DriverServer server;

    @Before
    public void startServer() throws Exception {
        server = new DriverServer(Paths.get("stubs/server/drivers.json"));
        server.start();
        System.setProperty("driver.server", server.address());
        NetworkMonitor.instance = null;
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("token-17");
    }

    @After
    public void stopServer() {
        System.clearProperty("driver.server");
        server.stop();
    }

    @Test
    public void theEarningsScreenOpensWithBothTabsAndTheWeeklyTabListsTheDaysTheServerSends() throws Exception {
        // Today's trips: the weekly tab asks for the week that starts today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        server.driver("17").getJSONArray("earnings")
                .put(new JSONObject().put("time", today + " 09:00:00").put("total", 20.0).put("admin_fees", 2.0))
                .put(new JSONObject().put("time", today + " 18:00:00").put("total", 10.0).put("admin_fees", 1.0));
        FontSampleActivity screen = Robolectric.buildActivity(FontSampleActivity.class).setup().get();
        ViewGroup tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());

        tabs.getChildAt(1).performClick();
        ViewGroup days = screen.findViewById(R.id.daily_recycler);
        for (int i = 0; i < 100 && (server.count(49) == 0 || days.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, server.count(49));
        assertEquals(1, days.getChildCount());
        assertEquals("27$", ((TextView) days.getChildAt(0).findViewById(R.id.tSubtitle)).getText().toString());
    }
}
