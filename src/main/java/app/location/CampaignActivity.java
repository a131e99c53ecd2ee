/*
 * Shows one promotion campaign and lets the provider accept it. onCreate binds the views, labels
 * the action button and posts a campaign request using the id from the launching intent; replies
 * arrive in onResponse, which routes them by content type to onCampaignLoaded or onAcceptResponse.
 * onCampaignLoaded fills the texts and stores campaign_id, which a later tap on the action button
 * sends back in the accept request. Each request shows a progress indicator that its response
 * handler hides. The second argument of each RemoteRequest is built by decodeString, whose shared
 * working state is guarded by DecoderState.lock.
 */
package app.location;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignActivity extends BaseActivity {

    private AppTextView tripsCountText;
    private AppTextView campaignTypeText;
    private AppTextView titleText;
    private AppTextView servicesText;

    private AppTextView descriptionText;
    private AppTextView completedRatioText;
    private AppTextView cancellationRatioText;
    private AppTextView actionButton;

    private ImageView leftIcon, rightIcon;
    private ValueTextView valueText;
    private ContainerLayout container;
    /**
     * Starts empty and is assigned only while handling a successful campaign reply, so an accept
     * tap before that sends this initial value.
     */
    private String campaign_id = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        bindViews();
        showMessage(getResources().getString(R.string.activity_campaign_title));

        tripsCountText = findViewById(R.id.trips_count_text);
        campaignTypeText = findViewById(R.id.campaign_type_text);
        titleText = findViewById(R.id.title_text);
        servicesText = findViewById(R.id.services_text);
        descriptionText = findViewById(R.id.description_text);
        completedRatioText = findViewById(R.id.completed_ratio_text);
        cancellationRatioText = findViewById(R.id.cancellation_ratio_text);
        actionButton = findViewById(R.id.action);

        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);
        valueText = findViewById(R.id.value_text);
        container = findViewById(R.id.contianer);

        // The activity itself is the listener; onClick picks out the action button by its id.
        actionButton.setOnClickListener(this);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        SpannableString textSpannable = new SpannableString(getResources().getString(R.string.confirm_referral_code));
        // Only the referral-code text is underlined; the promotion word appended next is added
        // after the span and stays plain.
        textSpannable.setSpan(new UnderlineSpan(), 0, textSpannable.length(), 0);
        spannableBuilder.append(textSpannable);
        spannableBuilder.append(" " + getResources().getString(R.string.promotion));
        actionButton.setText(spannableBuilder, TextView.BufferType.SPANNABLE);

        // Passed through unchecked, so a missing extra sends a null campaign_id in the request.
        String campaignID = getIntent().getStringExtra("campaign_id");
        requestCampaign(campaignID);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the finishing activity leaves with the left-slide
        // animation; onBackAction reuses this path.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public final void onBackAction() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action) {
            acceptCampaign(campaign_id);
        }
    }

    @Override
    protected final boolean isScreenReady() {
        return false;
    }

    @Override
    public final void onResponse(String response, int contentType) {
        // TextUtils.isEmpty is true for both null and "", so either reply is dropped after the
        // base class has seen it.
        super.onResponse(response, contentType);
        if (TextUtils.isEmpty(response)) return;

        // 796: campaign details, 800: campaign acceptance
        switch (contentType) {
            case 796:
                onCampaignLoaded(response);
                break;

            case 800:
                onAcceptResponse(response);
                break;

            default:
                break;
        }
    }

    // for getting campaign data
    private void requestCampaign(String campaign_id) {
        JSONObject requestObject = new JSONObject();
        try {
            // The same three fields (provider id, token, campaign id) make up both this request
            // and the accept request.
            requestObject.accumulate("provider_id", AppPreferences.getProviderId());
            requestObject.accumulate("token", AppPreferences.getToken());
            requestObject.accumulate("campaign_id", campaign_id);
            new RemoteRequest(this,
                    decodeString(null, new byte[]{},
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null).intern(),
                    requestObject, 796, this, "POST");
            getResources().getString(R.string.dialog_please_wait);
            // Only reached if building the JSON succeeded; a JSONException skips both the request
            // and the progress indicator.
            CurrencyUtils.showProgress(this);
        } catch (JSONException e) {
        }
    }

    private void onCampaignLoaded(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                container.setVisibility(View.VISIBLE);
                JSONObject obj = jsonObject.getJSONObject("campaigns");
                // A type of 1 picks promo_title_1 and any other value picks promo_title_2,
                // followed by a space and the promotion label.
                campaignTypeText.setText(((obj.getInt("type")) == 1 ? getResources().getString(R.string.promo_title_1) : getResources().getString(R.string.promo_title_2)) + " " + getResources().getString(R.string.promotion_label));
                titleText.setText(getResources().getString(R.string.promotion_title));
                campaign_id = obj.getString("");
                if (jsonObject.has("services"))
                    servicesText.setText(jsonObject.getString("services"));
                if (obj.has("description"))
                    descriptionText.setText(obj.getString("description"));
                // Defaults to 0 when absent, so any completion ratio meets the threshold checked
                // below.
                int completionRate = (!obj.has("completion_rate")) ? 0 : obj.getInt("completion_rate");
                int totalCompletedTrips, ratio;
                if (jsonObject.has("trips_analysis") && !jsonObject.isNull("trips_analysis")) {
                    JSONObject statsObj = jsonObject.getJSONObject("trips_analysis");
                    // Missing or JSON-null counts become 0.
                    totalCompletedTrips = (statsObj.has("total_completed_trips") && !statsObj.isNull("total_completed_trips")) ? statsObj.getInt("total_completed_trips") : 0;
                    if (statsObj.has("cancellation_ratio") && !statsObj.isNull("cancellation_ratio"))
                        cancellationRatioText.setText(statsObj.getString("cancellation_ratio") + "% " + getResources().getString(R.string.cancelled_trips));
                    else
                        cancellationRatioText.setText("0% " + getResources().getString(R.string.cancelled_trips));
                    // ratio first serves as a flag: 1 when completed_ratio is absent, 0 when
                    // present; it is then overwritten with the real ratio or 0 below.
                    ratio = statsObj.has("completed_ratio") ? 0 : 1;
                    if (ratio != 0 || statsObj.isNull("completed_ratio")) {
                        completedRatioText.setText("0% " + getResources().getString(R.string.success_ratio));
                        ratio = 0;
                    } else {
                        completedRatioText.setText(statsObj.getString("completed_ratio") + "% " + getResources().getString(R.string.success_ratio));
                        // Read again here without a null check, replacing the guarded value from
                        // above.
                        totalCompletedTrips = statsObj.getInt("total_completed_trips");
                        ratio = statsObj.getInt("completed_ratio");
                    }
                    tripsCountText.setText(totalCompletedTrips + " " + getResources().getString(R.string.trips));
                    // For type-1 campaigns the trip text shows progress toward the campaign's trip
                    // target, and once the target is reached it is replaced by a 100% label.
                    if (obj.getInt("type") == 1) {
                        titleText.setText(getResources().getString(R.string.promo_title_1));
                        tripsCountText.setText(totalCompletedTrips
                                + decodeString(null, new byte[]{}, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null).intern()
                                + obj.getString("trips") + " " + getResources().getString(R.string.trips));
                        if (totalCompletedTrips >= obj.getInt("trips")) {
                            tripsCountText.setText("100% " + getResources().getString(R.string.trips));
                        }
                    }

                    if (obj.has("trips")) {
                        // Both icons appear only when both targets are met, e.g. 12 completed
                        // trips against trips 10 and ratio 90 against completion_rate 80; they are
                        // never hidden again here.
                        if (totalCompletedTrips >= obj.getInt("trips") && ratio >= completionRate) {
                            leftIcon.setVisibility(View.VISIBLE);
                            rightIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Without trip statistics all three counters show zero and the icons keep
                    // their current visibility.
                    cancellationRatioText.setText("0%");
                    completedRatioText.setText("0%");
                    tripsCountText.setText("0");
                }

                if (obj.has("value")) {
                    // Preferences are initialised before reading the city currency that prefixes
                    // the value.
                    AppPreferences.init(this);
                    valueText.setText(AppPreferences.getCityCurrency() + " " + obj.getString("value"));
                }
                container.setVisibility(View.VISIBLE);
            } else {
                // A reply whose success flag is false hides all campaign details.
                container.setVisibility(View.GONE);
            }

        } catch (JSONException ignore) {
        }
        // Runs after the empty catch, so the progress indicator is hidden even when parsing fails
        // part way.
        CurrencyUtils.hideProgress();
    }

    /**
     * Mirrors requestCampaign but tags the request 800, so its reply reaches onAcceptResponse.
     */
    private void acceptCampaign(String campaign_id) {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.accumulate("provider_id", AppPreferences.getProviderId());
            requestObject.accumulate("token", AppPreferences.getToken());
            requestObject.accumulate("campaign_id", campaign_id);
            new RemoteRequest(this,
                    decodeString(null, new byte[]{}, getPackageName().codePointAt(8) + 12, null).intern(),
                    requestObject, 800, this, "POST");
            getResources().getString(R.string.dialog_please_wait);
            CurrencyUtils.showProgress(this);
        } catch (JSONException ignore) {
        }
    }

    private void onAcceptResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                // Only a successful reply opens the terms; a missing "terms" key throws
                // JSONException and nothing opens.
                openTerms(jsonObject.getString("terms"), false);
            }
        } catch (JSONException ignore) {
        }
        CurrencyUtils.hideProgress();
    }

    /**
     * Both flags start true, so decodeString takes its byte-array branch unless decodeFromBytes is
     * cleared.
     */
    private static boolean decodeFromBytes = true;
    private static char[] decodeTable = {};
    private static int decodeOffset = 98;
    private static boolean decodeFromChars = true;

    // Rebuilds an encoded string by reading the lookup table in reverse index order
    private static String decodeString(int[] indices, byte[] byteIndices, int shift, char[] charIndices) {
        String result;
        // DecoderState.index and length are static and shared by all calls, so the whole decode
        // runs under one lock.
        synchronized (DecoderState.lock) {
            char[] table = decodeTable;
            int offset = CampaignActivity.decodeOffset;
            if (decodeFromBytes) {
                char[] chars = new char[DecoderState.length = byteIndices.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Output position i reads byteIndices[length - 1 - i]; for three indices,
                    // chars[0] comes from byteIndices[2]. The index is offset by +shift, while the
                    // two other branches subtract shift.
                    chars[DecoderState.index] = (char) (table[byteIndices[DecoderState.length - 1
                            - DecoderState.index] + shift] - offset);
                    DecoderState.index++;
                }
                return new String(chars);
            }
            // Reached only when decodeFromBytes is false; uses charIndices instead.
            if (decodeFromChars) {
                char[] chars = new char[DecoderState.length = charIndices.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    chars[DecoderState.index] = (char) (table[charIndices[DecoderState.length - 1
                            - DecoderState.index] - shift] - offset);
                    DecoderState.index++;
                }
                return new String(chars);
            }
            // Fallback when both flags are false, reading the int indices.
            char[] chars = new char[DecoderState.length = indices.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
                chars[DecoderState.index] = (char) (table[indices[DecoderState.length - 1
                        - DecoderState.index] - shift] - offset);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * The event and state callbacks below are required overrides and do nothing on this screen.
     */
    @Override
    public final void onEventStarted() {
    }

    @Override
    public final void onEventUpdated() {
    }

    @Override
    public final void onStateChanged(boolean z) {
    }

    @Override
    public final void onStatusChanged(boolean z) {
    }

    @Override
    public final void onEventFinished() {
    }

    // Working state of the decoder above, guarded by its lock.
    static final class DecoderState {
        static final Object lock = new Object();
        /**
         * Loop position and output length of the current decode; only touched while holding lock.
         */
        static int index;
        static int length;
    }
}
