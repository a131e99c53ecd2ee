/*
 * Shows the user's referral code, bonus and credit amounts, and lets them share an invitation.
 * onCreate posts a request with provider id and token under request code 90 and shows a progress
 * indicator. It then binds the views and sets the session promo code and fonts. The reply arrives
 * through onResponse, which fills the texts, stores the app link and registration miles, and hides
 * the progress indicator. The share button builds a plain-text SEND intent from those stored
 * values. Base-class callbacks show or dismiss location and settings dialogs, or return home.
 */
package app.location;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralActivity extends BaseActivity {

    // Counters that drive the inserted branch checks
    private static int stepCounter;
    /**
     * Starts at 1 while stepCounter starts at 0; every update takes % 128, so both stay within
     * 0..127. They are static and shared by all instances.
     */
    private static int seedCounter = 1;
    // Character table read by decode()
    private static char[] encodedChars = {'4', 'n', 't', 'r', 'q', 'V', '4', '/', 'Q', 'p', 'g', 'G', 'J',
            'c', 'i', 'i', 'j', 'P', 'H', 'i', 'n', 'N', 'K', 'f', 'l', 'r', 'q', 'p', 'r', 'o', 'f', 'd', 'k', 'h',
            'h', 'k', 'e', 'e', 'k', 'i', 'f', 'g', 'j', 'k', 'd', 'f', 'n'};
    private AppButton shareButton;
    private AppTextView bonusText;
    private AppTextView invitationText;
    private AppTextView pendingCreditText;
    private AppTextView referralCodeText;
    private AppTextView creditText;
    /**
     * Stays 0 until a successful response with request code 90 sets it; sharing before then sends
     * this default.
     */
    private int registrationMiles;
    /**
     * Stays empty until a successful response sets it from "app_link", so an early share carries
     * an empty link.
     */
    private String appLink;

    public ReferralActivity() {
        try {
            this.registrationMiles = 0;
            this.appLink = "";
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = seedCounter + 93;
        stepCounter = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        UiSetup.prepare();
        // The request is sent before the views below are looked up, and onResponse writes to those
        // fields, so they must be assigned before a reply is handled.
        loadReferralData();
        bindViews();
        showMessage(getResources().getString(R.string.pageTitleWebViewReferral));
        this.referralCodeText = (AppTextView) findViewById(R.id.refcode);
        this.creditText = (AppTextView) findViewById(R.id.creditcode);
        this.shareButton = (AppButton) findViewById(R.id.share);
        this.bonusText = (AppTextView) findViewById(R.id.bonus);
        this.invitationText = (AppTextView) findViewById(R.id.invitation);
        this.pendingCreditText = (AppTextView) findViewById(R.id.pendingcreditcode);
        // The activity itself is the listener, and onClick filters on the view id.
        this.shareButton.setOnClickListener(this);
        // The code shown comes from the session, not from the server reply.
        this.referralCodeText.setText(AuthSession.getPromoCode());
        this.bonusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sf-ui-display-bold.otf"));
        this.invitationText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sf-ui-display-semibold.otf"));
        int i2 = seedCounter + 33;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onResume() {
        int i = stepCounter + 77;
        seedCounter = i % 128;
        int i1 = i % 2;
        super.onResume();
        // Registers this activity for data and event callbacks again on every resume.
        setDataCallback(this);
        setEventCallback(this);
        int i2 = stepCounter + 19;
        seedCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 78 : 19) != 19) {
            try {
                ((ReferralActivity) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onBackAction() {
        int i = seedCounter + 65;
        stepCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            onBackPressed();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                onBackPressed();
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = seedCounter + 19;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        int i = seedCounter + 69;
        stepCounter = i % 128;
        int i1 = i % 2;
        if (i1 != 0) {
            try {
                ((ReferralActivity) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // A false state shows the location dialog, and a true state dismisses it.
        if (!enabled) {
            showLocationDialog();
            int i3 = seedCounter + 107;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        int i3 = seedCounter + 57;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        dismissLocationDialog();
    }

    @Override
    public final void onStatusChanged(boolean connected) {
        int i = stepCounter + 121;
        seedCounter = i % 128;
        int i1 = i % 2;
        // (connected ? 83 : 30) != 83 holds only when not connected, which shows the settings
        // dialog; when connected the dialog is dismissed.
        if ((connected ? 83 : 30) != 83) {
            showSettingsDialog();
            int i2 = stepCounter + 85;
            seedCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 10 : 11) != 10) {
                return;
            }
            try {
                int i3 = 0 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
        dismissSettingsDialog();
    }

    @Override
    public final void onEventStarted() {
        int i = stepCounter + 17;
        seedCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                // Both branches end in resetStatusAndOpenHome, so a started event always leads
                // back home.
                resetStatusAndOpenHome();
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            resetStatusAndOpenHome();
        }
    }

    @Override
    public final void onEventUpdated() {
        int i = stepCounter + 93;
        seedCounter = i % 128;
        int i1 = i % 2;
        try {
            // An updated event resets the mode and returns home.
            resetModeAndOpenHome();
        } catch (Exception e) {
            throw e;
        }
        int i2 = stepCounter + 19;
        seedCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 60 : 3) != 60) {
            return;
        }
        try {
            int i3 = 1 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    protected final boolean isScreenReady() {
        int i = seedCounter + 37;
        stepCounter = i % 128;
        int i1 = i % 2;
        int i2 = seedCounter + 5;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        // Always reports false, whatever the counters hold.
        return false;
    }

    @Override
    public final void onEventFinished() {
        int i = stepCounter + 47;
        seedCounter = i % 128;
        if ((i % 2 == 0 ? 68 : 67) != 67) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onResponse(String response, int requestCode) {
        // An empty or null reply, or any request code other than the 90 used by loadReferralData,
        // is ignored without hiding the progress indicator.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        if (requestCode != 90) {
            return;
        }
        try {
            // A JSONException from a missing or mistyped key anywhere below is swallowed.
            // hideProgress is then never reached, and any texts already set remain.
            JSONObject json = new JSONObject(response);
            // When success is false, the progress indicator is hidden and nothing else changes.
            if (!json.getBoolean("success")) {
                CurrencyUtils.hideProgress();
                return;
            }
            this.appLink = json.getString("app_link");
            this.registrationMiles = json.getInt("user_miles_on_registration");
            if (json.getBoolean("is_referral")) {
                // Amounts are the server value times the session currency rate, formatted and
                // prefixed with the symbol and a space. For example, "5" at rate 2.0 passes 10.0
                // to formatAmount.
                String string = getString(R.string.referral_dynamic_bonus, new Object[]{new StringBuilder().append(AuthSession.getCurrencySymbol()).append(" ").append(CurrencyUtils.formatAmount(Float.parseFloat(json.getString("bonus_to_userreferral")) * AuthSession.getCurrencyRate())).toString()});
                String string2 = getString(R.string.referral_dynamic_credit, new Object[]{new StringBuilder().append(AuthSession.getCurrencySymbol()).append(" ").append(CurrencyUtils.formatAmount(Float.parseFloat(json.getString("target_trips_value")) * AuthSession.getCurrencyRate())).toString(), CurrencyUtils.formatAmount(Float.parseFloat(json.getString("target_trips")))});
                String text;
                // The credit sentence is added only when weekly miles apply and target_trips is
                // positive. Otherwise the bonus text is cut at its first '.', which needs a '.' to
                // be present. With none, indexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException, which the JSONException handler does not catch.
                if (!json.getBoolean("is_provider_weekly_miles") || json.getInt("target_trips") <= 0) {
                    text = string.substring(0, string.indexOf("."));
                    int i2 = stepCounter + 43;
                    seedCounter = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(string);
                    sb.append(" ");
                    sb.append(string2);
                    text = sb.toString();
                }
                this.invitationText.setText(text);
                this.bonusText.setText(getString(R.string.credit_received, new Object[]{new StringBuilder().append(AuthSession.getCurrencySymbol()).append(" ").append(String.valueOf(CurrencyUtils.formatAmount(Float.parseFloat(json.getString("bonus_to_userreferral")) * AuthSession.getCurrencyRate()))).toString()}));
                this.shareButton.setEnabled(true);
            } else {
                // Without referral eligibility, the invitation and bonus are blanked and sharing
                // is disabled.
                this.invitationText.setText("");
                this.bonusText.setText("");
                this.shareButton.setEnabled(false);
                int i2 = seedCounter + 5;
                stepCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            // isNull is also true for an absent key, which shows the symbol followed by " 0". The
            // other branch puts no space after the symbol.
            if (json.isNull("referral_credit")) {
                this.creditText.setText(new StringBuilder().append(AuthSession.getCurrencySymbol()).append(" 0").toString());
            } else {
                this.creditText.setText(new StringBuilder().append(AuthSession.getCurrencySymbol()).append(String.valueOf(CurrencyUtils.formatAmount(Float.parseFloat(json.getString("referral_credit")) * AuthSession.getCurrencyRate()))).toString());
                int i2 = stepCounter + 19;
                seedCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            // The pending line is written only when the key exists and its value is positive;
            // otherwise the view keeps its earlier text.
            if (json.has("pending_referral_point")) {
                int i2 = stepCounter + 27;
                seedCounter = i2 % 128;
                int i3 = i2 % 2;
                boolean showPending;
                if (i3 != 0) {
                    showPending = json.getInt("pending_referral_point") > 0;
                } else {
                    int pendingPoints = json.getInt("pending_referral_point");
                    try {
                        ((ReferralActivity) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    showPending = pendingPoints > 0;
                }
                if (showPending) {
                    this.pendingCreditText.setText(new StringBuilder().append(AuthSession.getCurrencySymbol()).append(" ").append(String.valueOf(CurrencyUtils.formatAmount(AuthSession.getCurrencyRate() * Float.parseFloat(json.getString("pending_referral_point"))))).toString());
                }
            }
            // Progress is hidden here only after every field above parsed without error.
            CurrencyUtils.hideProgress();
        } catch (JSONException unused) {
        }
    }

    @Override
    public void onClick(View view) {
        int i = seedCounter + 49;
        stepCounter = i % 128;
        int i1 = i % 2;
        // Only the share button's id starts sharing.
        if ((view.getId() == R.id.share ? 1 : 0) != 0) {
            init();
            int i2 = stepCounter + 31;
            seedCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    private void init() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(R.string.referral_subject));
        sb.append(" ");
        sb.append(AuthSession.getPromoCode());
        // putExtra with the same key below replaces this subject-and-code text, so only the
        // three-line message is sent.
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        // Joins three resource strings with newlines: registration miles after the symbol with no
        // space, the app link, and the promo code. For example, "$" and 50 give "$50".
        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.referral_dynamic_share_msg, new Object[]{new StringBuilder().append(AuthSession.getCurrencySymbol()).append(this.registrationMiles).toString()}) + "\n" + getResources().getString(R.string.referral_dynamic_share_msg_link, new Object[]{this.appLink}) + "\n" + getResources().getString(R.string.referral_dynamic_share_msg_promocode, new Object[]{AuthSession.getPromoCode()}));
        // A chooser lets the user pick the target app each time instead of using a default.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.referral_share_via)));
        int i = seedCounter + 89;
        stepCounter = i % 128;
        if ((i % 2 != 0 ? 83 : 12) != 12) {
            try {
                ((ReferralActivity) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void onBackPressed() {
        int i = seedCounter + 55;
        stepCounter = i % 128;
        int i1 = i % 2;
        super.onBackPressed();
        // Called after super.onBackPressed, so the slide animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        int i2 = stepCounter + 55;
        seedCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void loadReferralData() {
        JSONObject json = new JSONObject();
        try {
            // accumulate on a fresh object sets each key to a single value.
            json.accumulate("provider_id", AuthSession.getProviderId());
            json.accumulate("token", AuthSession.getToken());
            // The string argument comes from decode over all 47 table characters with no shift or
            // rotation. The JSON is posted under request code 90, which onResponse checks, with
            // this activity as the callback.
            new RemoteRequest(this, decode(false, new int[]{0, 47, 0, 0},
                    new byte[]{0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}).intern(), json, 90, this, "POST");
        } catch (JSONException unused) {
        }
        getResources().getString(R.string.request_please_wait);
        // Runs even when building the body failed and no request was sent, so the indicator then
        // stays until something else hides it.
        CurrencyUtils.showProgress(this);
        int i = seedCounter + 95;
        stepCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i1 = 90 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rebuilds a string from the character table: bit-driven unfolding, rotation, optional reversal, then shift
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        String result;
        // Every step runs under DecodeState.lock because the loop index is the shared static
        // DecodeState.index.
        synchronized (DecodeState.lock) {
            // params holds offset, length, shift and rotation in that order; the shift step reads
            // params[2] directly.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ReferralActivity.encodedChars;
            char[] chars = new char[length];
            // Copies length characters starting at offset; a range past the table's end throws.
            System.arraycopy(source, offset, chars, 0, length);
            if (bits != null) {
                char[] buffer = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    // Each output char is twice the input, plus 1 where the bit is 1, minus the
                    // previous output char. For example, input 10, bit 1 and previous 4 give 17.
                    // bits must hold at least length entries.
                    if (bits[DecodeState.index] == 1) {
                        buffer[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        buffer[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = buffer[DecodeState.index];
                    DecodeState.index++;
                }
                chars = buffer;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab. A
            // rotation larger than length makes rest negative and the copy throws.
            if (rotation > 0) {
                char[] buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                int rest = length - rotation;
                System.arraycopy(buffer, 0, chars, rest, rotation);
                System.arraycopy(buffer, rotation, chars, 0, rest);
            }
            // Reversal is applied after rotation, so the two steps in the other order would give a
            // different result.
            if (reverse) {
                char[] buffer = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    buffer[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = buffer;
            }
            // Subtracts the shift from every char; because char is unsigned 16-bit, values below
            // the shift wrap around.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
