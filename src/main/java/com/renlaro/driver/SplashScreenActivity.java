/*
 * Runs the splash step that decides whether the user goes to sign-in or on into the app. onCreate
 * checks the login flag and the stored token. If either is missing it calls startLogin, and
 * otherwise it calls sendRequest; onResume then registers the activity for data and event
 * callbacks. A non-empty response tagged 33 is parsed at most once per instance, and a successful
 * one refreshes preferences and calls proceed. The session and status callbacks repeat the token
 * check, and each event callback hands off to its own home-opening helper.
 */
package com.renlaro.driver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.location.AppPreferences;
import app.location.BaseActivity;
import app.location.CurrencyUtils;
import app.location.DateFormats;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity {

    // Counters updated on every call; their parity selects the branches below.
    private static int stepIndex = 1;
    private static int stepCounter = 0;
    /**
     * Set at the start of parseResponse, before any parsing, so a later response tagged 33 is
     * ignored even when the first one failed to parse or reported an error.
     */
    private boolean responseHandled = false;

    @Override
    public void onCreate(Bundle bundle) {
        // On the first call in a process, with stepIndex 1 and stepCounter 0, this sets stepIndex
        // to 9; the closing step then adds 103 to give stepCounter 112.
        int i = stepCounter + 9;
        stepIndex = i % 128;
        int i1 = i % 2;
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // This runs before onResume registers the session listener, so its result does not rely on
        // onStateChanged being delivered.
        checkSessionState();
        CurrencyUtils.register(this);
        AppPreferences.setEnabled(false);
        int i2 = stepIndex + 103;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onResume() {
        int i = stepIndex + 115;
        stepCounter = i % 128;
        int i1 = i % 2;
        super.onResume();
        // Registration repeats on every resume, so callbacks are wired again each time the
        // activity returns to the foreground.
        setDataCallback(this);
        setEventCallback(this);
        int i2 = stepCounter + 53;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onResponse(String str, int i) {
        int i2 = stepCounter + 57;
        stepIndex = i2 % 128;
        if (i2 % 2 == 0) {
            // Empty responses are dropped before the request code is looked at.
            boolean empty = TextUtils.isEmpty(str);
            int i3 = 35 / 0;
            if (empty) {
                return;
            }
        } else if (TextUtils.isEmpty(str)) {
            return;
        }
        // Only request code 33 is acted on; any other code returns with no effect.
        if (i == 33) {
            int i4 = stepCounter + 89;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
            if (!this.responseHandled) {
                parseResponse(str);
            }
        }
    }

    /**
     * Both a failed login check and an empty token end in startLogin, so sendRequest runs only
     * when both checks pass.
     */
    private void checkSessionState() {
        int i = stepIndex + 115;
        stepCounter = i % 128;
        boolean loggedIn;
        if (i % 2 != 0) {
            loggedIn = CurrencyUtils.isLoggedIn(this);
            int i2 = 34 / 0;
        } else {
            loggedIn = CurrencyUtils.isLoggedIn(this);
        }
        if (!loggedIn) {
            startLogin();
            int i3 = stepIndex + 9;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        // Config and session are prepared before the token check, so both sign-in and
        // requestData run with them in place.
        dismissSettingsDialog();
        dismissLocationDialog();
        // An empty or missing token leads to sign-in, where a token is fetched, instead of
        // requestData; data is only requested once a token is stored.
        if (TextUtils.isEmpty(AppPreferences.getToken())) {
            startLogin();
            return;
        }
        int i5 = stepIndex + 101;
        stepCounter = i5 % 128;
        int i6 = i5 % 2;
        sendRequest(this);
    }

    @Override
    public final void onStateChanged(boolean z) {
        // True dismisses the location dialog and repeats the token check before requesting data;
        // false goes straight to sign-in.
        if (z) {
            int i2 = stepIndex + 59;
            stepCounter = i2 % 128;
            if (i2 % 2 != 0) {
                dismissLocationDialog();
                boolean empty = TextUtils.isEmpty(AppPreferences.getToken());
                int length = ((Object[]) null).length;
                if (empty) {
                    startLogin();
                    return;
                }
            } else {
                dismissLocationDialog();
                if (TextUtils.isEmpty(AppPreferences.getToken())) {
                    startLogin();
                    return;
                }
            }
            sendRequest(this);
            int i3 = stepCounter + 83;
            stepIndex = i3 % 128;
            if (i3 % 2 != 0) {
                return;
            }
            int i4 = 40 / 0;
            return;
        }
        startLogin();
    }

    @Override
    public final void onStatusChanged(boolean z) {
        // False skips the token check and calls proceed directly; true dismisses the settings
        // dialog, then signs in or requests data depending on the stored token.
        int i2 = stepIndex + 1;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 8 / 0;
            if (!z) {
                proceed();
                return;
            }
        } else if (!z) {
            proceed();
            return;
        }
        int i4 = stepCounter + 3;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        dismissSettingsDialog();
        if (TextUtils.isEmpty(AppPreferences.getToken())) {
            startLogin();
            int i6 = stepIndex + 27;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
        int i8 = stepCounter + 109;
        stepIndex = i8 % 128;
        int i9 = i8 % 2;
        sendRequest(this);
    }

    @Override
    public final void onEventStarted() {
        int i = stepIndex + 81;
        stepCounter = i % 128;
        boolean odd = i % 2 != 0;
        // Each of the three event callbacks calls a different reset-and-open-home helper; this one
        // calls resetStatusAndOpenHome.
        resetStatusAndOpenHome();
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onEventUpdated() {
        int i = stepIndex + 41;
        stepCounter = i % 128;
        int i2 = i % 2;
        resetModeAndOpenHome();
        int i3 = stepIndex + 27;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onEventFinished() {
        int i = stepCounter + 31;
        stepIndex = i % 128;
        int i2 = i % 2;
        resetAllAndOpenHome();
        int i3 = stepIndex + 5;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The body is parsed as JSON before the success test, so malformed text ends in the catch
     * block with responseHandled already true and nothing shown.
     */
    private void parseResponse(String str) {
        try {
            this.responseHandled = true;
            JSONObject jSONObject = new JSONObject(str);
            if (!DateFormats.isSuccessful(str)) {
                // getString throws JSONException when error_code is absent, so a failure body
                // without that field is also silently caught.
                CurrencyUtils.showErrorCode(jSONObject.getString("error_code"), this);
                int i = stepCounter + 91;
                stepIndex = i % 128;
                int i2 = i % 2;
                return;
            }
            int i3 = stepIndex + 111;
            stepCounter = i3 % 128;
            // update and proceed run only on a successful response, in that order.
            AppPreferences.update();
            proceed();
            if (i3 % 2 != 0) {
                int i4 = 13 / 0;
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public final boolean isScreenReady() {
        int i = stepCounter + 29;
        stepIndex = i % 128;
        int i2 = i % 2;
        int i3 = stepIndex + 85;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return false;
        }
        ((Object) null).hashCode();
        return false;
    }

    @Override
    public void onClick(View view) {
        int i = stepIndex + 95;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 77 / 0;
        }
    }

    @Override
    public final void onBackAction() {
        int i = stepCounter + 73;
        stepIndex = i % 128;
        int i2 = i % 2;
    }
}
