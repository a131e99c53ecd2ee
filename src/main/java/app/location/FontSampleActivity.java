/*
 * Hosts a two-tab font sample screen and a POST request for a given date. onCreate inflates the
 * layout, replaces a static Typeface font by reflection, creates both fragments, then wires them
 * into a ViewPager and TabLayout. The test button's click opens trips. sendRequest posts provider
 * id, token and date, with robotoFragment as the receiver. Overridden callbacks show or dismiss
 * the location and settings dialogs, or call the home-reset helpers. Two static counters, shared
 * by every instance, are rewritten modulo 128 throughout.
 */
package app.location;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class FontSampleActivity extends BaseActivity {


    /**
     * robotoFragment is both the first pager page and the receiver passed to RemoteRequest in
     * sendRequest, so sendRequest needs onCreate to have created it first, or null is passed.
     */
    public EarningsFragment robotoFragment;

    private MonospaceFragment monospaceFragment;

    public ViewPager viewPager;

    public final DateFormats dateFormats = DateFormats.getInstance();
    // Counters driving the parity checks in the methods below
    private static int counterA= 0;
    private static int counterB= 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_sample);

        // Replace the MONOSPACE typeface with Roboto Regular
        loadTypeface(this, "MONOSPACE", "fonts/Roboto_Regular_0.ttf");

        bindViews();
        showMessage(getResources().getString(R.string.actionbar_font_sample_title));

        robotoFragment = new EarningsFragment();
        monospaceFragment = new MonospaceFragment();


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The button uses this activity as its listener; onClick acts only when the view id is
        // R.id.button_test.
        SampleButton button = (SampleButton) findViewById(R.id.button_test);
        button.setOnClickListener(this);
        // setupPager reads both fragment fields, so it must come after they are created above.
        setupPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab labels come from the titles the adapter received in setupPager, so the adapter
        // has to be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        counterA = (counterB + 121) % 128;

    }

    /**
     * Loads the font from the app assets at typefaceAssetPath and passes it, with the field name,
     * to setTypefaceField.
     */
    private void loadTypeface(Context context, String typefaceName, String typefaceAssetPath) {
        counterB = (counterA + 123) % 128;
        if (counterB % 2 != 0) {
            setTypefaceField(typefaceName, Typeface.createFromAsset(context.getAssets(), typefaceAssetPath));
        } else {
            setTypefaceField(typefaceName, Typeface.createFromAsset(context.getAssets(), typefaceAssetPath));
            int guard = 81 / 0;
        }
        counterA = (counterB + 7) % 128;
        if (counterA % 2 != 0) {
            int guard = 24 / 0;
        }
    }
    private static char[] KEY_CHARS = {};
    private static long KEY_SEED = -8962389573415429514L;

    // Decodes a string from KEY_CHARS, starting at the given offset
    private static String decodeString(int len, int off, char key) {
        if (KEY_CHARS.length == 0) {
            // The first commit lacks this string's data: it decodes to an empty value.
            return "";
        }
        // The loop index is kept in the shared DecodeState.index, so the lock stops concurrent
        // calls from overwriting each other's position.
        synchronized (DecodeState.lock) {
            DecodeState.index = 0;
            char[] data = new char[len];
            for(; DecodeState.index < len; DecodeState.index++) {
                data[DecodeState.index] = (char) (KEY_CHARS[DecodeState.index + off]
                        ^ (KEY_SEED * DecodeState.index)
                        ^ key);
            }
            return new String(data);
        }
    }

    /**
     * Looks up the named static field on Typeface by reflection and assigns the new font;
     * f.set(null, ...) needs no instance because the field is static. A missing field or refused
     * access is caught silently, leaving the old font in place.
     */
    private static void setTypefaceField(String fieldName, Typeface typeface) {
        counterB = (counterA + 89) % 128;
        try {
            Field f = null;
            if (counterB % 2 != 0) {
                f = Typeface.class.getDeclaredField(fieldName);
                f.setAccessible(true);
            } else {
                f = Typeface.class.getDeclaredField(fieldName);
                f.setAccessible(false);
            }
            f.set(null, typeface);
            counterA = (counterB + 13) % 128;
            if (counterA % 2 != 0) {
                int guard = 52 / 0;
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * 建立手势滑动布局
     */
    private void setupPager(ViewPager viewPager) {
        // Fragments and titles are appended in pairs, so each index matches: index 0 holds the
        // Roboto fragment and its title, index 1 the monospace ones.
        PairListAdapter pairListAdapter = new PairListAdapter(getSupportFragmentManager());
        pairListAdapter.fragments.add(robotoFragment);
        pairListAdapter.titles.add(getString(R.string.text_font_sample_roboto_font));
        pairListAdapter.fragments.add(monospaceFragment);
        pairListAdapter.titles.add(getString(R.string.text_font_sample_monospace_font));
        viewPager.setAdapter(pairListAdapter);
        counterB = (counterA + 83) % 128;
    }

    @Override
    public final void onBackAction() {
        counterA = (counterB + 87) % 128;
        // Routing through onBackPressed gives this path the same push-right exit animation.
        onBackPressed();
        counterA = (counterB + 57) % 128;
        if (counterA % 2 != 0) {
            ((FontSampleActivity) null).hashCode();
        }
    }

    @Override
    public void onBackPressed() {

        counterB = (counterA + 15) % 128;

        super.onBackPressed();
        // Called right after super.onBackPressed, so the closing transition uses the push-right
        // animations instead of the default.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        if (counterB % 2 == 0) {
            ((FontSampleActivity) null).hashCode();
        }
        counterA = (counterB + 115) % 128;
        if (counterA % 2 != 0) {
            int guard = ((Object[]) null).length;
        }

    }

    @Override
    public void onClick(View v) {
        counterB = (counterA + 13) % 128;
        int id = v.getId();
        if (counterB % 2 == 0) {
            ((FontSampleActivity) null).hashCode();
        }
        // Only the test button leads to openTrips; clicks from any other view fall through and do
        // nothing.
        if (id == R.id.button_test) {
            openTrips();
            counterB = (counterA + 113) % 128;
        }

    }

    @Override
    public final void onEventStarted() {
        counterB = (counterA + 29) % 128;
        resetStatusAndOpenHome();
        counterB = (counterA + 45) % 128;
        if (counterB % 2 == 0) {
            int guard = ((Object[]) null).length;
        }
    }

    /**
     * 携带date发送请求
     */
    public final void sendRequest(String date) {

        // The body holds three keys: provider_id and token from AppPreferences, plus the caller's
        // date. Because the object is new, accumulate just sets each key once.
        JSONObject json = new JSONObject();

        try {
            json.accumulate("provider_id", AppPreferences.getProviderId());

            json.accumulate("token", AppPreferences.getToken());
            json.accumulate("date", date);

            CurrencyUtils.showProgress(FontSampleActivity.this);

            // The target string is decoded at runtime
            new RemoteRequest(FontSampleActivity.this, decodeString(getPackageName().codePointAt(12) - 50, getResources().getString(R.string.activity_advanced_help).substring(5, 6).codePointAt(0) - 97, (char) (getPackageName().length() - 16)).intern(), json, 48,
                    robotoFragment, "POST");

        } catch (JSONException e) {
            // If building the JSON fails, the method returns before the progress indicator is
            // shown or any request is made.
            return;
        }

        counterA = (counterB + 113) % 128;
        if (counterA % 2 != 0) {
            int guard = ((Object[]) null).length;
        }

    }

    @Override
    public final void onEventUpdated() {
        counterA = (counterB + 91) % 128;
        if (counterA % 2 != 0) {
            resetModeAndOpenHome();
            int guard = 90 / 0;
        } else {
            resetModeAndOpenHome();
        }
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        // A false value shows the location dialog and returns; a true value dismisses it.
        if (!enabled) {
            showLocationDialog();
            return;
        }
        counterA = (counterB + 35) % 128;
        if (counterA % 2 != 0) {
            dismissLocationDialog();
            ((FontSampleActivity) null).hashCode();
        } else {
            dismissLocationDialog();
        }
        counterB = (counterA + 109) % 128;
    }

    @Override
    public final void onStatusChanged(boolean success) {
        // Success dismisses the settings dialog and returns early; failure shows it.
        if (success) {
            counterB = (counterA + 19) % 128;
            dismissSettingsDialog();
            return;
        }
        showSettingsDialog();
        counterB = (counterA + 91) % 128;
        if (counterB % 2 == 0) {
            int guard = 85 / 0;
        }
    }

    @Override
    public final void onEventFinished() {
        counterA = (counterB + 69) % 128;
        if (counterA % 2 != 0) {
            resetAllAndOpenHome();
            int guard = ((Object[]) null).length;
        } else {
            resetAllAndOpenHome();
        }
        counterA = (counterB + 107) % 128;
        if (counterA % 2 != 0) {
            int guard = 89 / 0;
        }
    }

    @Override
    protected final boolean isScreenReady() {
        counterB = (counterA + 115) % 128;
        counterA = (counterB + 95) % 128;
        if (counterA % 2 != 0) {
            int guard = 54 / 0;
        }
        // Always reports the screen as not ready.
        return false;
    }
}
