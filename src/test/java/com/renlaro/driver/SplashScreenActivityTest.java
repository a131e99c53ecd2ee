package com.renlaro.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.location.AppPreferences;
import app.location.LandingActivity;
import app.location.LocationActivity;

import java.nio.file.Paths;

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
public class SplashScreenActivityTest {
    private DriverServer server;

    @Before
    public void startServer() throws Exception {
        server = new DriverServer(Paths.get("stubs/server/drivers.json"));
        server.start();
        System.setProperty("driver.server", server.address());
        AppPreferences.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        System.clearProperty("driver.server");
        server.stop();
    }

    @Test
    public void signedOutDriverGoesToSignIn() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.count(33));
    }

    @Test
    public void knownDriverIsCheckedOnceAndGoesToTheMainScreen() throws Exception {
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("token-17");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = awaitReply(splash);
        assertEquals(1, server.count(33));
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongTokenStaysAndShowsTheErrorCodesText() throws Exception {
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("stale");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNull(awaitReply(splash));
        assertEquals(1, server.count(33));
        assertEquals(splash.getString(R.string.error_code_413), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the request's reply has been handled; returns the screen Splash started, if any. */
    private Intent awaitReply(SplashScreenActivity splash) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null || ShadowToast.getLatestToast() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
