package com.renlaro.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.location.AppPreferences;
import app.location.LandingActivity;
import app.location.LocationActivity;
import app.location.SignedInDriverScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenActivityTest extends SignedInDriverScreens {

    @Test
    public void signedOutDriverGoesToSignIn() {
        // With no token the splash goes straight to sign-in without asking the server (no request
        // 33).
        AppPreferences.setSessionToken(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.count(33));
    }

    @Test
    public void knownDriverIsCheckedOnceAndGoesToTheMainScreen() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = awaitReply(splash);
        assertEquals(1, server.count(33));
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongTokenStaysAndShowsTheErrorCodesText() throws Exception {
        // The server rejects this token, so the splash starts nothing and toasts the text of
        // error_code_413.
        AppPreferences.setSessionToken("stale");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNull(awaitReply(splash));
        assertEquals(1, server.count(33));
        assertEquals(splash.getString(R.string.error_code_413), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the request's reply has been handled; returns the screen Splash started, if any. */
    private Intent awaitReply(SplashScreenActivity splash) throws InterruptedException {
        // Either outcome ends the wait: a started screen or a toast.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(splash).getNextStartedActivity();
    }
}
