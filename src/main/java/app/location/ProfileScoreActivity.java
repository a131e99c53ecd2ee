/*
 * Shows the driver's profile score: onCreate binds the views, builds an info text with two
 * linkified phrases and posts a request carrying the provider id and token. The reply comes back
 * through onResponse, which passes it to bindProfile only for request code 797. bindProfile fills
 * the percentages and picks the status text, colour and icon from the cancellation level. Two
 * static counters, flowIndex and flowStep, are advanced modulo 128 in most callbacks, and the
 * parity of the unreduced sums selects between branches. decodeText rebuilds the request target
 * from the shared encodedChars table.
 */
package app.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;

import com.renlaro.driver.R;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileScoreActivity extends BaseActivity {
    private ScoreTextView base_trips;
    private ScoreTextView cancelled_by_provider;
    private ScoreTextView cancelled_by_rider;
    private ScoreContainer content;
    private ScoreTextView info_status;
    private ImageView level_icon;

    // rolling counters that steer the branches below
    private static int flowIndex = 0;
    private static int flowStep = 1;
    /**
     * Shared character table that decodeText slices by offset and length; requestProfileScore
     * reads its target from here.
     */
    private static char[] encodedChars = {'5', 'q', 'w', 'u', (char) 116, (char) 89, (char) 55, (char) 50, "T".charAt(0), (char) 115, (char) 106, "J".charAt(0), (char) 77, (char) 102, (char) 108, "l".charAt(0), (char) 109, (char) 83, "K".charAt(0), (char) 108, "q".charAt(0), (char) 81, (char) 78, (char) 105, (char) 111, "l".charAt(0), (char) 106, (char) 116, (char) 115, (char) 117, (char) 114, (char) 105, (char) 103, (char) 110, (char) 107, (char) 106, (char) 116, (char) 115, (char) 109, (char) 106, (char) 109, (char) 107, (char) 101, (char) 108, (char) 110, "l".charAt(0), (char) 115, (char) 110};

    private PercentTextView pvMyScore;
    private ScoreTextView cancel_title;
    private ScoreTextView terms_text;
    private ScoreTextView tvCompletedTrips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
            // Each counter update stays in 0..127 because the sum is reduced mod 128; with the
            // initial flowStep of 1, flowIndex becomes 66.
            flowIndex = (flowStep + 65) % 128;
            super.onCreate(savedInstanceState);
            // The layout must be set before any findViewById call, otherwise those lookups return
            // null.
            this.setContentView(R.layout.activity_profilescore);
            this.bindViews();
            this.showMessage(this.getResources().getString(R.string.profile_score_title));
            this.terms_text = (ScoreTextView) this.findViewById(R.id.profile_info_text);
            this.pvMyScore = (PercentTextView) this.findViewById(R.id.score_percent);
            this.cancelled_by_rider = (ScoreTextView) this.findViewById(R.id.score_rider_cancelled);
            this.cancelled_by_provider = (ScoreTextView) this.findViewById(R.id.score_driver_cancelled);
            this.info_status = (ScoreTextView) this.findViewById(R.id.score_status);
            this.cancel_title = (ScoreTextView) this.findViewById(R.id.score_cancel_title);
            this.base_trips = (ScoreTextView) this.findViewById(R.id.score_base_trips);
            this.tvCompletedTrips = (ScoreTextView) this.findViewById(R.id.detail_text);
            this.content = (ScoreContainer) this.findViewById(R.id.layout_container);
            this.level_icon = (ImageView) this.findViewById(R.id.level_icon);
            // infoFormat receives the terms and deactivation titles, and those same strings are
            // used below as patterns so Linkify finds them inside the formatted text.
            String infoFormat = this.getResources().getString(R.string.profile_score_info);
            String termsText = this.getResources().getString(R.string.terms_title);
            String deactivationText = this.getResources().getString(R.string.deactivation_title);
            this.terms_text.setText(String.format(infoFormat, termsText, deactivationText));
            // Without a LinkMovementMethod the link spans are drawn but taps on them are not
            // handled.
            this.terms_text.setMovementMethod(LinkMovementMethod.getInstance());
            // The title is compiled as a regular expression, so any regex metacharacters in the
            // resource text act as syntax rather than literal characters.
            Pattern pattern = Pattern.compile(termsText);
            // Linkify prefixes the matched text with the given scheme to form each link's URL.
            Linkify.addLinks(this.terms_text, pattern, "terms:");
            pattern = Pattern.compile(deactivationText);
            Linkify.addLinks(this.terms_text, pattern, "deactivation:");
            // The request is sent only after every view field is bound, because the response
            // handler writes into those fields.
            this.requestProfileScore();
            flowStep = (flowIndex + 31) % 128;
    }

    @Override
    public final void onBackAction() {
        // The parity of the unreduced sum picks the branch; both branches call onBackPressed.
        int next = flowStep + 99;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            onBackPressed();
            int a = 84 / 0;
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onEventFinished() {
        // This callback only advances the shared counter and touches no views.
        flowIndex = (flowStep + 61) % 128;
    }

    @Override
    public final void onStateChanged(boolean visible) {
        // Like the other state callbacks, this only moves a counter.
        flowStep = (flowIndex + 69) % 128;
    }

    @Override
    public final void onEventStarted() {
        flowIndex = (flowStep + 63) % 128;
    }

    @Override
    public final void onStatusChanged(boolean connected) {
        flowIndex = (flowStep + 35) % 128;
    }

    private void requestProfileScore() {
        JSONObject params = new JSONObject();
        try {
            // On a fresh JSONObject accumulate stores the value plainly; a second accumulate of
            // the same key would turn it into an array.
            params.accumulate("provider_id", AppPreferences.getProviderId());
            params.accumulate("token", AppPreferences.getToken());
            // Arguments: offset 0, length 48, step 3, no shift, no reversal; the byte flags drive
            // the per-character step in decodeText, and intern returns the canonical String
            // instance.
            String endpoint = decodeText(false, new int[]{0, 48, 3, 0},
                    new byte[]{1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1})
                    .intern();
            // Request code 797 must match the check in onResponse, or the response is ignored.
            new RemoteRequest(this, endpoint, params, 797, this, "POST");
            this.getResources().getString(R.string.progress);
            // The progress indicator stays up until bindProfile hides it once a reply arrives.
            CurrencyUtils.showProgress(this);
        } catch (JSONException exc) {
            // A JSONException from accumulate leaves before the request is built, so no progress
            // indicator is shown and the counter is not advanced.
            return;
        }
        flowStep = (flowIndex + 93) % 128;
    }

    /**
     * Parses the reply; when success is false only the content container is hidden, and a missing
     * key throws into the catch below.
     */
    private void bindProfile(String jsonString) {
        try {
            JSONObject profileObject = new JSONObject(jsonString);
            if (!profileObject.getBoolean("success")) {
                this.content.setVisibility(View.GONE);
            } else {
                // getJSONObject throws when either nested object is absent, which skips every view
                // update that follows.
                JSONObject scoreObject = profileObject.getJSONObject("profile_score");
                JSONObject statusObject = profileObject.getJSONObject("suspension_info");

                // Fills the cancellation title with the allowed percentage plus a literal % sign
                // and the base trip count.
                this.cancel_title.setText(this.getResources().getString(R.string.dyn_cancellation_percent,
                        statusObject.getString("allowed_cancellation") + "%",
                        statusObject.getString("base_trips")));

                this.base_trips.setText(this.getResources().getString(R.string.dyn_min_trips, statusObject.getString("base_trips")));
                this.tvCompletedTrips.setText("% " + this.getResources().getString(R.string.dyn_min_trips_percent, statusObject.getString("base_trips")));

                // Server values are shown as strings with a % suffix; they are not parsed or range
                // checked.
                this.pvMyScore.setText(scoreObject.getString("provider_score") + "%");
                this.cancelled_by_rider.setText(scoreObject.getString("user_cancelled") + "%");
                this.cancelled_by_provider.setText(scoreObject.getString("provider_cancelled") + "%");

                // Both sides are lower-cased, so "SUSPENDED!" also matches, but the trailing
                // exclamation mark must be present.
                if ("Suspended!".toLowerCase().equals(
                        scoreObject.getString("provider_cancellation_level").toLowerCase())) {
                    flowIndex = (flowStep + 9) % 128;
                    this.info_status.setText(this.getResources().getString(R.string.suspended));
                    this.level_icon.setImageDrawable(this.getDrawable(R.drawable.iv_suspend));
                    this.info_status.setVisibility(View.VISIBLE);
                    // Colours are packed ARGB ints; an opaque colour has alpha 0xFF in the top
                    // byte, which sets the sign bit and makes the int negative.
                    this.info_status.setTextColor(-62708);
                    flowStep = (flowIndex + 75) % 128;
                } else if ("Warning!".toLowerCase().equals(
                        scoreObject.getString("provider_cancellation_level").toLowerCase())) {
                    // flowStep is taken from the unreduced sum, whose parity then chooses which
                    // visibility call runs.
                    int next = flowIndex + 9;
                    flowStep = next % 128;
                    this.info_status.setText(this.getResources().getString(R.string.warning));
                    this.level_icon.setImageDrawable(this.getDrawable(R.drawable.iv_warning));
                    this.info_status.setTextColor(-1138106);
                    if (next % 2 == 0) {
                        this.info_status.setVisibility(1);
                    } else {
                        this.info_status.setVisibility(View.VISIBLE);
                    }
                } else if (!"Critical!".toLowerCase().equals(
                        scoreObject.getString("provider_cancellation_level").toLowerCase())) {
                    this.level_icon.setVisibility(View.GONE);
                    this.info_status.setVisibility(View.GONE);
                } else {
                    this.info_status.setText(this.getResources().getString(R.string.good));
                    this.info_status.setTextColor(-8089053);
                    this.info_status.setVisibility(View.VISIBLE);
                    this.level_icon.setImageDrawable(this.getDrawable(R.drawable.iv_profile_score));
                }

                // The container is shown after whichever level branch ran.
                this.content.setVisibility(View.VISIBLE);
                flowStep = (flowIndex + 17) % 128;
            }
        } catch (JSONException exc) {
            // malformed response: the views keep their current state
        }
        // Runs after success, a false success flag or a parse error, pairing with showProgress in
        // requestProfileScore.
        CurrencyUtils.hideProgress();
    }

    @Override
    public void onClick(View view) {
        // Clicks only advance the counter; no view reacts here.
        flowStep = (flowIndex + 119) % 128;
    }

    @Override
    public void onBackPressed() {
        int next = flowStep + 43;
        flowIndex = next % 128;
        super.onBackPressed();
        // The transition override is applied right after the back navigation so the left-slide
        // animation replaces the default one.
        this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        if (next % 2 != 0) {
            int a = 66 / 0;
        }
    }

    @Override
    public final void onResponse(String response, int state) {
        flowStep = (flowIndex + 89) % 128;
        // The base class sees every response before this screen filters it.
        super.onResponse(response, state);
        // TextUtils.isEmpty is true for both null and "", so neither reaches bindProfile.
        if (TextUtils.isEmpty(response)) {
            int next = flowStep + 65;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int a = 87 / 0;
            return;
        }

        // Responses carrying any other request code are ignored here.
        if (state == 797) {
            this.bindProfile(response);
        }
    }

    /**
     * Rebuilds a string in stages: copy a slice of encodedChars, optionally undo a running
     * difference guided by flags, rotate left by shift, optionally reverse, then subtract step
     * from every character. The lock serialises use of the shared DecodeState.index.
     */
    private static String decodeText(boolean rotate64Bit, int[] params, byte[] encodeTypes) {
        synchronized (DecodeState.lock) {
            int offset = params[0];
            int length = params[1];
            int step = params[2];
            int shift = params[3];

            char[] encodedSlice = new char[length];
            // Throws if offset plus length runs past the end of encodedChars.
            System.arraycopy(encodedChars, offset, encodedSlice, 0, length);

            // A null flag array skips this stage; otherwise it needs at least length entries.
            if (encodeTypes != null) {
                char[] decodedText = new char[length];
                DecodeState.index = 0;
                char prev = 0;

                while (DecodeState.index < length) {
                    if (encodeTypes[DecodeState.index] == 1) {
                        // Each output depends on the previous decoded character, so the loop must
                        // run front to back; for example prev 10, input 20, flag 1 gives 20*2+1-10
                        // = 31.
                        decodedText[DecodeState.index] = (char) (encodedSlice[DecodeState.index] * 2 + 1 - prev);
                    } else {
                        decodedText[DecodeState.index] = (char) (encodedSlice[DecodeState.index] * 2 - prev);
                    }
                    prev = decodedText[DecodeState.index];
                    DecodeState.index++;
                }
                encodedSlice = decodedText;
            }

            // Left rotation by shift: with length 5 and shift 2, "abcde" becomes "cdeab"; a shift
            // larger than length makes splitIndex negative and arraycopy throws.
            if (shift > 0) {
                char[] rotated = new char[length];
                System.arraycopy(encodedSlice, 0, rotated, 0, length);
                int splitIndex = length - shift;
                System.arraycopy(rotated, 0, encodedSlice, splitIndex, shift);
                System.arraycopy(rotated, shift, encodedSlice, 0, splitIndex);
            }

            // When this flag is true the slice is reversed end to end.
            if (rotate64Bit) {
                char[] decodedText = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    decodedText[DecodeState.index] = encodedSlice[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                encodedSlice = decodedText;
            }

            if (step > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    // char subtraction wraps modulo 65536, so a character below step wraps to a
                    // high code unit.
                    encodedSlice[DecodeState.index] = (char) (encodedSlice[DecodeState.index] - step);
                    DecodeState.index++;
                }
            }

            return new String(encodedSlice);
        }
    }

    @Override
    protected final boolean isScreenReady() {
        // Advances both counters; when it completes, it returns false.
        flowIndex = (flowStep + 3) % 128;
        int next = flowIndex + 29;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object[] values = null;
            int length = values.length;
        }
        return false;
    }

    @Override
    public final void onEventUpdated() {
        // The parity of the unreduced sum decides whether the method returns early.
        int next = flowIndex + 63;
        flowStep = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((ProfileScoreActivity) null).superHashCode();
    }

    /**
     * Calls the superclass hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
