package app.location;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.DriverServer;

/** The screen tests' set-up: driver 17 signed in, the app pointed at a fresh backend stand-in. */
public final class SignedInDriver extends ExternalResource {
    DriverServer server;

    @Override
    protected void before() throws Exception {
        server = new DriverServer(Paths.get("stubs/server/drivers.json"));
        server.start();
        System.setProperty("driver.server", server.address());
        NetworkMonitor.instance = null;
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("token-17");
    }

    @Override
    protected void after() {
        System.clearProperty("driver.server");
        server.stop();
    }

    /** Runs the main looper until the stand-in has had the request that many times and the screen's progress dialog is gone. */
    void answered(int requestCode, int times) throws InterruptedException {
        waitFor(() -> server.count(requestCode) == times
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
