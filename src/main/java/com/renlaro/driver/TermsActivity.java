/*
 * Shows a text page in a WebView, picking the content from the launching intent. onCreate checks
 * the intent in a fixed order: first two extras holding ready HTML, which go to loadHtml, then the
 * intent scheme, where each match builds a URL with decode and hands it to loadPage. loadHtml
 * renders the string as it is, while loadPage sets up the WebView and installs a client that shows
 * progress while a page loads. The other overrides answer BaseActivity callbacks by calling its
 * navigation and dialog helpers, and most methods also update the static counters used by the
 * branch checks.
 */
package com.renlaro.driver;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.location.BaseActivity;
import app.location.CurrencyUtils;

public class TermsActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any load starts, and both loadHtml and loadPage use it, so
     * neither may run before that assignment.
     */
    private WebView webView;
    // Counters that drive the opaque branch checks; decodeOffset is subtracted from every decoded char.
    private static int branchSeed = 1;
    /**
     * Evaluates to 131.
     */
    private static int decodeOffset = 749 - 618;
    private static int branchState = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms);
        bindViews();
        // The lookup has to follow setContentView, because the view only exists once the layout
        // has been inflated.
        webView = (WebView) findViewById(R.id.terms_webview);

        Intent intent = getIntent();

        // The char comparison is true exactly when the extra is present. Extras are checked before
        // the scheme, and each matching branch returns, so only one page is ever loaded.
        if ((intent != null) && (intent.hasExtra("campaign_terms") ? 'b' : '8') != '8') {
            branchSeed = (branchState + 83) % 128;
            if (branchSeed % 2 == 0) {
                showMessage(getResources().getString(R.string.terms_title));
                loadHtml(intent.getStringExtra("campaign_terms"));
                int length = ((Object[]) null).length;
            } else {
                showMessage(getResources().getString(R.string.terms_title));
                loadHtml(intent.getStringExtra("campaign_terms"));
            }
            return;
        }
        // Reached only when there is no campaign extra. Like the campaign extra, it carries HTML
        // text rather than a URL.
        if ((intent != null) && intent.hasExtra("renlaro_cashout_terms")) {
            showMessage(getResources().getString(R.string.terms_title));
            loadHtml(intent.getStringExtra("renlaro_cashout_terms"));
            return;
        }
        if (intent != null) {
            branchSeed = (branchState + 31) % 128;
            // Calling equals on the literal makes an intent with no scheme give false instead of
            // throwing.
            boolean isTerms = "terms".equals(intent.getScheme());
            if (branchSeed % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (isTerms) {
                showMessage(getResources().getString(R.string.terms_title));
                // The URL comes from decode, and its numeric arguments are computed from resources
                // at run time.
                loadPage(decode(true, TextUtils.indexOf("", "", 0, 0) + 36, getResources().getString(2131951719).substring(5, 6).length() + 18, new char[]{}, getResources().getString(2131952732).substring(4, 8).codePointAt(0) + 196).intern());
                return;
            }
        }
        if (intent != null && "privacy".equals(intent.getScheme())) {
            showMessage(getResources().getString(R.string.privacy_title));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The privacy page uses its own title, and decode here is called with reverse set to
            // false.
            loadPage(decode(false, 45 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)), "*141*".codePointAt(1) - 28, new char[]{}, 229 - TextUtils.indexOf("", '0')).intern());
            return;
        }
        if (intent != null) {
            branchState = (branchSeed + 91) % 128;
            boolean isDeactivation = "deactivation".equals(intent.getScheme());
            if (branchState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // This is the last check, so no return is needed. An intent that matches none of the
            // cases leaves the WebView empty.
            if (isDeactivation) {
                showMessage(getResources().getString(R.string.deactivation_title));
                loadPage(decode(true, getApplicationInfo().targetSdkVersion + 22, getApplicationInfo().targetSdkVersion - 29, new char[]{}, getResources().getString(2131952221).substring(6, 7).length() + 230).intern());
            }
        }
    }

    private void loadHtml(String str) {
        branchState = (branchSeed + 107) % 128;
        // The HTML is passed inline with a null base URL and no history URL, so nothing is fetched
        // from the network for the page itself.
        webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
        branchState = (branchSeed + 73) % 128;
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void loadPage(String str) {
        // These settings are applied before loadUrl so that they already hold for this load.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Style 0 is SCROLLBARS_INSIDE_OVERLAY.
        webView.setScrollBarStyle(0);
        // Captured so the anonymous client can pass the activity, because inside the client "this"
        // means the client.
        final TermsActivity termsActivity = this;
        // A new client is created on each call and replaces any earlier one, so the progress calls
        // follow only the latest load.
        webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                // Paired with hideProgress in onPageFinished, so the indicator stays visible for
                // the whole page load.
                CurrencyUtils.showProgress(termsActivity);
            }

            @Override // android.webkit.WebViewClient
            public final void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                CurrencyUtils.hideProgress();
            }
        });
        webView.loadUrl(str);
        branchState = (branchSeed + 61) % 128;
    }

    @Override
    public final void onBackAction() {
        branchSeed = (branchState + 41) % 128;
        onBackPressed();
        branchState = (branchSeed + 67) % 128;
        if (branchState % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onEventStarted() {
        branchState = (branchSeed + 109) % 128;
        resetStatusAndOpenHome();
        branchSeed = (branchState + 53) % 128;
        if (branchSeed % 2 == 0) {
            int i = 27 / 0;
        }
    }

    @Override
    public final void onEventUpdated() {
        branchSeed = (branchState + 63) % 128;
        if (!(branchSeed % 2 != 0)) {
            resetModeAndOpenHome();
            int length = ((Object[]) null).length;
        } else {
            resetModeAndOpenHome();
        }
        branchState = (branchSeed + 41) % 128;
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onEventFinished() {
        branchState = (branchSeed + 111) % 128;
        if (branchState % 2 != 0) {
            resetAllAndOpenHome();
            int i = 77 / 0;
        } else {
            resetAllAndOpenHome();
        }
        branchState = (branchSeed + 53) % 128;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        if (!enabled) {
            showLocationDialog();
            branchState = (branchSeed + 77) % 128;
            return;
        }
        branchSeed = (branchState + 33) % 128;
        dismissLocationDialog();
    }

    @Override
    public final void onStatusChanged(boolean active) {
        char c = 26;
        // True exactly when active: an active status closes the settings dialog and an inactive
        // one opens it.
        if ((active ? 'V' : 21) != 21) {
            branchState = (branchSeed + 67) % 128;
            if (branchState % 2 != 0) {
                c = '2';
            }
            dismissSettingsDialog();
            if (c != 26) {
                int i = 73 / 0;
            }
        } else {
            showSettingsDialog();
            branchSeed = (branchState + 119) % 128;
        }
    }

    // Shifts every char, rotates the result by the given amount and optionally reverses it.
    private static String decode(boolean reverse, int length, int rotation, char[] encoded, int shift) {
        String s;
        // Clamping length to the array size, and then rotation to length, keeps every index and
        // arraycopy range in bounds, so a requested size that is too large only shortens the
        // output.
        length = Math.min(length, encoded.length);
        rotation = Math.min(rotation, length);
        // DecoderState is static and shared, so without the lock two threads decoding at once
        // would overwrite each other's index.
        synchronized (DecoderState.LOCK) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = encoded[DecoderState.index];
                chars[DecoderState.index] = (char) (DecoderState.current + shift);
                chars[DecoderState.index] -= decodeOffset;
                DecoderState.index++;
            }
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The copy is needed because the first rotation rotation chars move to the end and
                // the rest move to the front, which cannot be done inside one array in place.
                System.arraycopy(copy, 0, chars, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, chars, 0, length - DecoderState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                chars = reversed;
            }
            s = new String(chars);
        }
        return s;
    }

    @Override
    public final boolean isScreenReady() {
        branchSeed = (branchState + 61) % 128;
        return false;
    }

    @Override
    public void onClick(View view) {
        branchState = (branchSeed + 13) % 128;
    }

    // Working state of decode, guarded by its lock.
    private static final class DecoderState {
        static final Object LOCK = new Object();
        static int index;
        static int current;
        static int rotation;
    }
}
