/*
 * Shows the user's points balance and a list of campaigns fetched from the server. onCreate binds
 * the views and fonts, then requestCampaigns posts the provider id and session token under request
 * code 795. onResponse passes only non-empty replies with that code to parseCampaigns.
 * parseCampaigns puts the balance on the points button, flattens each campaign into a type entry
 * plus a detail entry, and hands the array and the set of type-entry positions to CampaignAdapter.
 * decodeValue rebuilds a string from charTable for the request, and most callbacks advance the
 * static counters shared by all instances.
 */
package app;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.TreeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.location.AuthSession;
import app.location.BaseActivity;
import app.location.CampaignAdapter;
import app.location.ContentLayout;
import app.location.CurrencyUtils;
import app.location.RemoteRequest;
import app.location.TextButton;
import app.location.TextLabel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignsActivity extends BaseActivity {
    // Step counters shared by all methods; the parity of each step picks the branch taken.
    private static int counterA;
    private static int counterB;
    /**
     * Read only by decodeValue, which copies a slice of it chosen by offset and length.
     */
    private static char[] charTable;
    private TextLabel pointsAmountView;
    private ContentLayout campaignsContainer;
    /**
     * Sorted, duplicate-free positions in campaignsArray of the type-only entries; the adapter
     * receives it together with the array.
     */
    private TreeSet<Integer> campaignIndexes;
    private RecyclerView campaignsList;
    private TextButton titleView;
    private TextLabel fontBoldView;
    /**
     * Flat list the adapter shows, alternating type entries and campaign details; parseCampaigns
     * replaces it with a new array before each parse.
     */
    private JSONArray campaignsArray;

    static {
        counterA = 0;
        counterB = 1;
        charTable = new char[]{};
    }

    public CampaignsActivity() {
        // Starts non-null so the field holds an array before any response arrives.
        this.campaignsArray = new JSONArray();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_campaigns);
        this.bindViews();
        this.showMessage(this.getResources().getString(R.string.campaigns_title));
        // Created before requestCampaigns runs, since parseCampaigns adds to it.
        this.campaignIndexes = new TreeSet<>();
        this.campaignsList = (RecyclerView) this.findViewById(R.id.campaigns_list);
        this.campaignsContainer = (ContentLayout) this.findViewById(R.id.campaigns_container);
        // A vertical linear layout manager must be set before the adapter assigned in
        // parseCampaigns can lay out rows.
        this.campaignsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // Despite its name, titleView is the points button: parseCampaigns gives it points_amount,
        // and its clicks reach onClick.
        this.titleView = (TextButton) this.findViewById(R.id.campaigns_points);
        this.fontBoldView = (TextLabel) this.findViewById(R.id.campaigns_points_unit);
        this.pointsAmountView = (TextLabel) this.findViewById(R.id.campaigns_points_heading);
        // The button gets a bold face and both labels the same semibold face, all loaded from the
        // app's assets on each create.
        this.titleView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Montserrat-Bold.ttf"));
        this.fontBoldView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/sf-ui-display-semibold.otf"));
        this.pointsAmountView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/sf-ui-display-semibold.otf"));
        // The activity itself is the listener, so clicks arrive in onClick.
        this.titleView.setOnClickListener(this);
        // Runs last, after every view is bound, because a reply updates titleView,
        // campaignsContainer and campaignsList.
        this.requestCampaigns();
        // With the initial counterA of 0 this gives counterB = 27.
        counterB = (counterA + 27) % 128;
        boolean odd = counterB % 2 != 0;
    }

    @Override
    public void onBackPressed() {
        // Example: counterB 27 gives counterA (27 + 77) % 128 = 104.
        counterA = (counterB + 77) % 128;
        boolean odd = counterA % 2 != 0;
        if (odd) {
            super.onBackPressed();
            this.overridePendingTransition(2130772009, 2130772013);
            int length = ((Object[]) null).length;
            return;
        }
        // Closes the screen through the base back handling, then applies the transition given by
        // the two resource ids.
        super.onBackPressed();
        this.overridePendingTransition(2130772009, 2130772013);
    }

    @Override
    public final void onBackAction() {
        counterA = (counterB + 121) % 128;
        boolean odd = counterA % 2 != 0;
        // Routes the base class's back action through onBackPressed so both exits use the same
        // transition.
        this.onBackPressed();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        counterB = (counterA + 49) % 128;
        boolean parity = counterB % 2 != 0;
    }

    @Override
    public void onClick(View view) {
        // Only the points button is handled; every other clicked view is ignored.
        boolean pointsClicked = view.getId() == R.id.campaigns_points;
        if (pointsClicked) {
            counterB = (counterA + 41) % 128;
            boolean odd = counterB % 2 != 0;
            this.openSpecialDay();
            counterB = (counterA + 105) % 128;
            boolean parity = counterB % 2 != 0;
        }
    }

    @Override
    public final void onResponse(String response, int requestCode) {
        counterB = (counterA + 21) % 128;
        boolean odd = counterB % 2 != 0;
        // The base class sees every response, including empty ones and those for other request
        // codes.
        super.onResponse(response, requestCode);
        boolean empty = TextUtils.isEmpty(response);
        if (!odd) {
            int length = ((Object[]) null).length;
        }
        if (empty) {
            return;
        }
        // 795 is the code given in requestCampaigns, so replies to other requests are not parsed
        // here.
        boolean otherRequest = requestCode != 795;
        if (!otherRequest) {
            this.parseCampaigns(response);
        }
        counterA = (counterB + 9) % 128;
        boolean parity = counterA % 2 != 0;
    }

    private void requestCampaigns() {
        try {
            JSONObject body = new JSONObject();
            // On a new JSONObject, accumulate stores the value as put would; both values are read
            // from the session at call time.
            body.accumulate("provider_id", AuthSession.getProviderId());
            body.accumulate("token", AuthSession.getToken());
            // This activity is passed as both context and listener; 795 is the code onResponse
            // checks.
            RemoteRequest request = new RemoteRequest(this, CampaignsActivity.decodeValue(false, new int[]{}, new byte[]{}).intern(), body, 795, this, "POST");
            this.getResources().getString(R.string.progress);
            // The progress indicator shown here is hidden at the end of parseCampaigns.
            CurrencyUtils.showProgress(this);
            counterA = (counterB + 27) % 128;
            boolean even = counterA % 2 == 0;
            if (!even) {
                int quotient = 97 / 0;
                return;
            }
        }
        catch (JSONException jsonException) {
            // A failure while building the body returns before the request or the progress
            // indicator is created.
            return;
        }
    }

    private void parseCampaigns(String response) {
        this.campaignsArray = new JSONArray();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("success");
            int index = 0;
            if (!success) {
                // An unsuccessful reply hides the whole campaigns section and keeps any adapter
                // set earlier.
                this.campaignsContainer.setVisibility(View.GONE);
            } else {
                counterB = (counterA + 53) % 128;
                boolean odd = counterB % 2 != 0;
                JSONArray campaigns;
                if (odd) {
                    this.titleView.setText(jsonResponse.getString("points_amount"));
                    this.campaignsContainer.setVisibility(View.VISIBLE);
                    campaigns = jsonResponse.getJSONArray("campaigns");
                } else {
                    this.titleView.setText(jsonResponse.getString("points_amount"));
                    this.campaignsContainer.setVisibility(1);
                    campaigns = jsonResponse.getJSONArray("campaigns");
                    // Starting at 1 means this branch does not add the first campaign.
                    index = 1;
                }
                // Example: two campaigns read from index 0 give the array type0, detail0, type1,
                // detail1, and campaignIndexes gains 0 and 2.
                for (; index < campaigns.length(); ++index) {
                    JSONObject campaign = new JSONObject();
                    JSONObject source = campaigns.getJSONObject(index);
                    try {
                        // Each campaign is preceded by an entry holding only its type; that entry's position is kept in campaignIndexes.
                        JSONObject typeEntry = new JSONObject();
                        typeEntry.put("type", source.get("type"));
                        this.campaignsArray.put(typeEntry);
                        // get throws on any missing key; the inner catch rethrows it unchecked, so
                        // it escapes the outer catch and hideProgress is not reached.
                        campaign.accumulate("description", source.get("description"));
                        campaign.accumulate("trips", source.get("trips"));
                        campaign.accumulate("completion_rate", source.get("completion_rate"));
                        campaign.accumulate("cancellation_rate", source.get("cancellation_rate"));
                        campaign.accumulate("value", source.get("value"));
                        campaign.accumulate("type", source.get("type"));
                        // the first commit lacks this key: its value is the empty string
                        campaign.accumulate("campaign_id", source.optString(""));
                        // Recorded after the type entry is added and before the detail, so length
                        // minus one is the type entry's position.
                        this.campaignIndexes.add(this.campaignsArray.length() - 1);
                        this.campaignsArray.put(campaign);
                    }
                    catch (JSONException jsonException) {
                        throw new RuntimeException(jsonException);
                    }
                    counterA = (counterB + 37) % 128;
                    boolean parity = counterA % 2 != 0;
                }
                // A new adapter replaces any earlier one each time a successful reply is parsed.
                CampaignAdapter campaignAdapter = new CampaignAdapter(this, this.campaignsArray, this.campaignIndexes);
                this.campaignsList.setAdapter(campaignAdapter);
            }
        }
        catch (JSONException jsonException) {
            // a response that cannot be parsed leaves the list unchanged
        }
        // Reached after both successful and unparseable replies.
        CurrencyUtils.hideProgress();
    }

    // Rebuilds a string from charTable; params hold offset, length, shift and rotation.
    private static String decodeValue(boolean reverse, int[] params, byte[] bits) {
        String result;
        // the first commit lacks the data: an empty array yields the empty string
        if (params.length == 0) return "";
        // The lock guards DecoderState.read, a static index shared by every call.
        synchronized (DecoderState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = CampaignsActivity.charTable;
            char[] chars = new char[length];
            // Takes length characters of charTable, starting at offset.
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                DecoderState.read = 0;
                char previous = '\0';
                while (DecoderState.read < length) {
                    if (bits[DecoderState.read] == 1) {
                        // Each output is twice the input plus the bit, minus the previous output:
                        // inputs 3 and 5 with bits 1 and 0 give 3*2+1-0 = 7, then 5*2-7 = 3.
                        decoded[DecoderState.read] = (char) ((chars[DecoderState.read] << 1) + 1 - previous);
                    } else {
                        decoded[DecoderState.read] = (char) ((chars[DecoderState.read] << 1) - previous);
                    }
                    previous = decoded[DecoderState.read];
                    DecoderState.read++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: for abcde with rotation 2, the first two characters
                // move to the end, giving cdeab.
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            // Runs after the bit step and the rotation, and before the shift.
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.read = 0;
                while (DecoderState.read < length) {
                    reversed[DecoderState.read] = chars[length - DecoderState.read - 1];
                    DecoderState.read++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecoderState.read = 0;
                while (DecoderState.read < length) {
                    // Subtracts the shift from every character, so a shift of 1 turns b into a.
                    chars[DecoderState.read] = (char) (chars[DecoderState.read] - params[2]);
                    DecoderState.read++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Working state of decodeValue, guarded by its lock.
    private static final class DecoderState {
        /**
         * Static, so one lock orders decoding across all instances.
         */
        static final Object lock = new Object();
        static int read;
    }

    @Override
    protected final boolean isScreenReady() {
        counterB = (counterA + 85) % 128;
        counterA = (counterB + 101) % 128;
        boolean odd = counterA % 2 != 0;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        // Returns false to the base class.
        return false;
    }

    @Override
    public final void onEventStarted() {
        // Only advances counterA; the event carries no data.
        counterA = (counterB + 45) % 128;
        boolean odd = counterA % 2 != 0;
        if (!odd) return;
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onEventUpdated() {
        // Only advances counterA, by a different step than onEventStarted.
        counterA = (counterB + 67) % 128;
        boolean odd = counterA % 2 != 0;
        if (!odd) return;
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        // The enabled flag is not read; only counterA changes.
        counterA = (counterB + 119) % 128;
        boolean odd = counterA % 2 != 0;
    }

    @Override
    public final void onEventFinished() {
        // Only advances counterB from counterA.
        counterB = (counterA + 113) % 128;
        boolean odd = counterB % 2 != 0;
    }

    @Override
    public final void onStatusChanged(boolean flag) {
        // The flag is not read; only counterA changes.
        counterA = (counterB + 69) % 128;
        boolean odd = counterA % 2 != 0;
    }
}
