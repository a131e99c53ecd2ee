/*
 * Screen that lists charities from a remote service and lets the user donate points to one of
 * them. onCreate wires the views and adapter and posts the list request with code 196, and
 * onResponse routes each reply by its request code. A tapped row fills the selection panel and
 * toggleViews swaps it in for the list. Submit checks the points against the minimum from the
 * intent and opens a CharityConfirmDialog, whose confirm calls donate with code 197, and
 * showDonateResult reports the outcome and closes the screen. Many methods also step the static
 * phase and counter values modulo 128.
 */
package app.location;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CharityListActivity extends BaseActivity {

    /**
     * Lookup table read by decode; while it has no entries decode returns at once without reading
     * its arguments.
     */
    private static char[] table = {};
    /**
     * Checked first by decode: when set, the byte array argument is the source.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int key = 137;
    /**
     * Checked only when useBytes is clear: when set, the char array is the source, otherwise the
     * int codes are.
     */
    private static boolean useChars = true;
    // Rolling counters advanced by every callback of this screen
    static int phase = 1;
    static int counter = 0;
    private RecyclerView charityList;
    private ActionButton submitButton;

    private ArrayList<Charity> charities;
    private CharityAdapter adapter;
    private ImageView logoView;

    private LabelView nameView;
    private LabelView phoneView;

    private InputField pointsInput;
    private LinearLayout resultLayout;
    private LinearLayout selectionLayout;
    /**
     * Smallest accepted donation, read from the launching intent; it stays 0 when the intent or
     * the extra is absent, so any amount of 0 or more then passes.
     */
    private int minimumPoints;
    /**
     * Filled by onClick and the row tap handler, and read by CharityConfirmDialog when the
     * donation is confirmed.
     */
    String pointsText;
    String selectedPhone;
    String selectedName;
    /**
     * Kept so showConfirmDialog can skip opening a second dialog while one is showing, and so
     * CharityConfirmDialog can dismiss it.
     */
    ConfirmDialog2 confirmDialog;

    @Override
    protected final boolean isScreenReady() {
        // Only steps counter from phase; the answer is always false.
        counter = (phase + 93) % 128;
        return false;
    }

    /**
     * Works on the same list object that showCharities refills in place, so a refresh needs only
     * notifyDataSetChanged.
     */
    final class CharityAdapter extends RecyclerView.Adapter {
        private CharityListActivity activity;
        private List<Charity> charities;

        public CharityAdapter(List<Charity> charities){
            this.activity = CharityListActivity.this;
            this.charities = charities;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charity_inflatable, parent, false);
            return new CharityViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CharityViewHolder charityHolder = (CharityViewHolder) holder;
            // The logo is loaded at 80 by 80, with the app logo shown both while loading and on
            // failure.
            Charity chosenCharity = charities.get(position);
            ((ImageRequests) Glide.with(activity)).load(chosenCharity.logoUrl).centerCrop().placeholder(R.drawable.logo).override(80,80).error(R.drawable.logo).into(charityHolder.logoView);

            charityHolder.phoneView.setText(chosenCharity.phone);
            charityHolder.nameView.setText(chosenCharity.name);

        }

        @Override
        public final int getItemCount() {
            return charities.size();
        }

        /**
         * Looks up the three row views once per inflated row, so binding only sets their content.
         */
        final class CharityViewHolder extends RecyclerView.ViewHolder {
            LabelView nameView;
            LabelView phoneView;
            ImageView logoView;
            public CharityViewHolder(View itemView) {
                super(itemView);
                nameView = (LabelView) itemView.findViewById(R.id.charity_name);
                phoneView = (LabelView) itemView.findViewById(R.id.charity_phone);
                logoView = (ImageView) itemView.findViewById(R.id.charity_logo);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        phase = (counter + 83) % 128;
        super.onCreate(bundle);
        setContentView(R.layout.activity_charity_list);

        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        selectionLayout = (LinearLayout) findViewById(R.id.selection_view);
        nameView = (LabelView) findViewById(R.id.charity_name);
        phoneView = (LabelView) findViewById(R.id.charity_selected_phone);
        submitButton = (ActionButton) findViewById(R.id.submit_button);
        pointsInput = (InputField) findViewById(R.id.donation_points);
        logoView = (ImageView)findViewById(R.id.logo_view);

        submitButton.setOnClickListener(this);

        // showCharities uses charities and adapter, which are assigned only further down, so the
        // reply must not be handled before onCreate returns.
        requestCharities();

        bindViews();

        Intent intent = getIntent();
        if (intent != null) {
            minimumPoints = getIntent().getIntExtra("transferable_pints", 0);
        }
        showMessage(getResources().getString(R.string.donate));
        charityList = (RecyclerView) findViewById(R.id.charity_list);
        // One list instance is shared by the field and the adapter, so changes made in
        // showCharities reach the RecyclerView.
        ArrayList<Charity> list = charities = new ArrayList<>();
        adapter = new CharityAdapter(list);
        charityList.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView listView = charityList;
        CharityListActivity activity = this;
        // Row taps are caught by a TouchHandler on the RecyclerView rather than by the view
        // holders, and the reported position indexes charities directly.
        TouchHandler itemClickHandler = new TouchHandler(this, listView, new ItemClickListener() {
            @Override
            public final void onItemClick(int pos) {

                activity.selectedPhone = activity.charities.get(pos).phone;
                activity.selectedName = activity.charities.get(pos).name;
                activity.nameView.setText(activity.selectedName);
                // The label shows the stored country code in front of the charity's number, while
                // selectedPhone keeps the bare number that donate sends.
                activity.phoneView.setText(new StringBuilder().append(AppPreferences.getCountryCode()).append(activity.selectedPhone).toString());
                ((ImageRequests) Glide.with(activity)).load(activity.charities.get(pos).logoUrl).centerCrop().placeholder(R.drawable.logo).override(300, 300).error(R.drawable.logo).into(activity.logoView);
                // Called after the panel is filled, so the selection panel appears with the tapped
                // charity already shown.
                activity.toggleViews();
            }
        });
        listView.addOnItemTouchListener(itemClickHandler);
        charityList.setAdapter(adapter);
        int step = counter + 79;
        phase = step % 128;
        if (step % 2 == 0) {
            ((CharityListActivity) null).baseHashCode();
        }

    }

    @Override
    public final void onEventStarted() {
        // Does no screen work; only counter is stepped from phase.
        counter = (phase + 93) % 128;

    }

    @Override
    public final void onEventUpdated() {
        int step = counter + 51;
        phase = step % 128;
        if (step % 2 == 0) {
            int size = ((Object[]) null).length;
        }
    }

    @Override
    public final void onStatusChanged(boolean error) {
        // Only counter is stepped; the error flag is not read.
        counter = (phase + 19) % 128;

    }

    @Override
    public final void onEventFinished() {
        int step = counter + 97;
        phase = step % 128;
        if (step % 2 == 0) {
            ((CharityListActivity) null).baseHashCode();
        }
    }

    @Override
    public final void onStateChanged(boolean granted) {
        int step = phase + 103;
        counter = step % 128;
        if (step % 2 != 0) {
            int zero = 10 / 0;
        }
    }

    @Override
    public final void onBackAction() {
        int step = counter + 25;
        phase = step % 128;
        boolean selectionVisible;
        if (step % 2 == 0) {
            selectionVisible = selectionLayout.getVisibility() == View.VISIBLE;
            ((CharityListActivity) null).baseHashCode();
        } else {
            selectionVisible = selectionLayout.getVisibility() == View.VISIBLE;
        }
        // Back first closes an open selection panel, clearing the typed points and showing the
        // result area again; only when the panel is hidden does it leave the screen.
        if (selectionVisible) {
            counter = (phase + 37) % 128;
            pointsInput.setText("");
            resultLayout.setVisibility(View.VISIBLE);
            selectionLayout.setVisibility(View.GONE);
            int next = phase + 21;
            counter = next % 128;
            if (next % 2 != 0) {
                ((CharityListActivity) null).baseHashCode();
            }
            return;
        }
        onBackPressed();
        int next = counter + 97;
        phase = next % 128;
        if (next % 2 == 0) {
            ((CharityListActivity) null).baseHashCode();
        }
    }

    @Override
    public void onBackPressed() {
        counter = (phase + 113) % 128;
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-down animation takes the place of the
        // default closing transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
        phase = (counter + 79) % 128;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            // Kept in a field because the confirm dialog later passes this exact text to donate.
            pointsText = pointsInput.getText().toString();

            // Empty input shows the enter-points message and puts focus back on the field.
            if (TextUtils.isEmpty(pointsText)) {
                int step = counter + 57;
                phase = step % 128;
                if (step % 2 != 0) {
                    CurrencyUtils.showMessage(getResources().getString(R.string.enterPoints), this);
                    pointsInput.requestFocus();
                    return;
                }
                CurrencyUtils.showMessage(getResources().getString(R.string.enterPoints), this);
                pointsInput.requestFocus();
                ((CharityListActivity) null).baseHashCode();
                return;
            }
            try {
                // With minimumPoints 50, an entry of 20 is refused and the message puts 50 between
                // the two resource strings; 50 or more goes on to the dialog.
                if (Integer.parseInt(pointsText) < minimumPoints) {

                    CurrencyUtils.showMessage(new StringBuilder().append(getResources().getString(R.string.donationWithouPoints)).append(" ").append(minimumPoints).append(" ").append(getResources().getString(R.string.donationPoints)).toString(), this);
                    pointsInput.requestFocus();

                    return;
                }
            } catch (NumberFormatException e) {
                CurrencyUtils.showMessage(getResources().getString(R.string.enterPoints), this);
                pointsInput.requestFocus();
                return;
            }
            // Reached only with a parseable amount at or above the minimum; pointsText keeps the
            // typed text as it was, not the parsed number.
            showConfirmDialog();
        }
        phase = (counter + 125) % 128;

    }

    /**
     * Posts the provider id and token with request code 196, which onResponse uses to route the
     * reply to showCharities.
     */
    private void requestCharities() {
        JSONObject post = new JSONObject();

        try {
            post.accumulate("provider_id", AppPreferences.getProviderId());
            post.accumulate("token", AppPreferences.getToken());

            getResources().getString(R.string.charityGroupUrl);
            // The progress indicator shown here is hidden at the start of showCharities.
            CurrencyUtils.showProgress(this);
            new RemoteRequest(this, decode(null, new byte[]{}, getPackageName().length() + 111, null).intern(), post, 196, this, "POST");


        } catch (JSONException e) {
            // A failure to build the body returns before any request is sent.
            return;
        }
        phase = (counter + 55) % 128;

    }

    @Override
    public final void onResponse(String result, int requestCode) {

        phase = (counter + 95) % 128;
        // TextUtils.isEmpty also treats a null reply as empty, so both are dropped here.
        if (TextUtils.isEmpty(result)) {
            counter = (phase + 35) % 128;
            return;
        }
        // Codes other than 196 and 197 fall through and are ignored.
        if (requestCode == 196) {
            showCharities(result);
        } else if (requestCode == 197) {
            showDonateResult(result);
            return;
        }
    }

    private void showCharities(String response) {
        try {
            CurrencyUtils.hideProgress();

            JSONObject jsonObject = new JSONObject(response);

            // A reply whose success flag is false hides the result area and leaves the earlier
            // list untouched.
            if (!jsonObject.getBoolean("success")) {
                resultLayout.setVisibility(View.GONE);
                return;
            }

            // Cleared before refilling, so a repeated reply replaces the list instead of appending
            // to it.
            charities.clear();
            JSONArray items = jsonObject.getJSONArray("charity_list");
            // A missing key in any entry throws JSONException, which ends the loop; entries added
            // before it stay in the list, but the adapter is not notified and the views are not
            // updated.
            for (int i = 0; i < items.length(); i++) {
                Charity currentCharity = new Charity();
                items.getJSONObject(i).getString("");
                currentCharity.phone = items.getJSONObject(i).getString("phone");
                currentCharity.name = items.getJSONObject(i).getString(decode(null, new byte[]{}, getPackageName().length() + 111, null).intern());
                // The logo URL is a decoded prefix followed by the entry's logo value.
                currentCharity.logoUrl = new StringBuilder().append(decode(null, new byte[]{}, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null).intern()).append(items.getJSONObject(i).getString("logo")).toString();

                charities.add(currentCharity);
                phase = (counter + 39) % 128;

            }

            charityList.setVisibility(View.VISIBLE);
            // Needed because the adapter holds the list that was just changed in place.
            adapter.notifyDataSetChanged();
            resultLayout.setVisibility(View.VISIBLE);
            counter = (phase + 65) % 128;

        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Called from CharityConfirmDialog; the points text and bare phone are posted with code 197 so
     * the reply reaches showDonateResult.
     */
    void donate(String points, String phone){
        JSONObject post = new JSONObject();

        try {
            post.accumulate("provider_id", AppPreferences.getProviderId());
            post.accumulate("token", AppPreferences.getToken());
            post.accumulate("points_amount", points);
            post.accumulate("phone", phone);

            new RemoteRequest(this, decode(null,new byte[]{-108, -126, -113, -117, -120, -127, -116, -110, -115, -126, -110, -124, -126, -109, -113, -115, -125, -110, -111, -126, -120, -109, -115, -114, -110, -117, -111, -112, -113, -117, -114, -122, -121, -115, -116, -119, -124, -120, -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127}, getResources().getString(R.string.baseUrl).substring(41,42).codePointAt(0) + 95, null).intern(), post, 197, this, "POST");
            getResources().getString(R.string.donate);
            // The indicator is hidden again in showDonateResult.
            CurrencyUtils.showProgress(this);

        } catch (JSONException e1) {
            return;
        }
        int step = phase + 11;
        counter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int size = ((Object[]) null).length;
    }

    private void showDonateResult(String response){
        JSONObject jsonObject;
        try {

            jsonObject = new JSONObject(response);
            // On failure the server's error code is shown and the progress hidden, but the screen
            // stays open so the user can retry.
            if (!(jsonObject.getBoolean("success"))) {
                CurrencyUtils.showErrorCode(jsonObject.getString("error_code"), this);
                CurrencyUtils.hideProgress();
                return;
            }

        } catch (JSONException e) {
            return;
        }
        phase = (counter + 65) % 128;
        try {
            // A success reply also passes its error_code field to showErrorCode before the screen
            // closes; if that field is missing, the JSONException returns before progress is
            // hidden or the screen closes.
            CurrencyUtils.showErrorCode(jsonObject.getString("error_code"), this);
            CurrencyUtils.hideProgress();
            onBackPressed();
        } catch (JSONException e) {
            return;
        }
        counter = (phase + 67) % 128;
    }

    private void showConfirmDialog()
    {
        // The string resource gets the typed points and the selected charity name as its two
        // format arguments.
        String message = getString(R.string.donateDialogConfirm,pointsText+"", selectedName);

        Dialog dialog = confirmDialog;
        // A dialog that is still showing blocks a second one; a dismissed dialog is replaced by a
        // new instance below.
        if (dialog != null) {
            counter = (phase + 71) % 128;
            if (dialog.isShowing()) {
                int step = counter + 65;
                phase = step % 128;
                if (step % 2 == 0) {
                    int zero = 53 / 0;
                }
                return;
            }
        }

        String title = getString(R.string.addFundsToAccount);
        String yesButton = getString(R.string.donate);
        String noButton = getString(R.string.dialog_no);

        (confirmDialog = new CharityConfirmDialog(this, this, title, message, yesButton, noButton)).show();
    }


    private void toggleViews(){
        phase = (counter + 27) % 128;
        // A hidden selection panel is shown and the result area hidden, which is the path a row
        // tap takes from the list.
        if (selectionLayout.getVisibility() != View.VISIBLE) {
            selectionLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            return;
        }
        int step = counter + 55;
        phase = step % 128;
        if (step % 2 == 0) {
            selectionLayout.setVisibility(118);
            resultLayout.setVisibility(1);
        } else {
            selectionLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        }
    }

    // Maps the given codes, read in reverse, through the lookup table
    private static String decode(int[] codes, byte[] bytes, int offset, char[] chars) {
        String result;
        // The loop index and length live in shared static CipherState fields, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (CipherState.LOCK) {
            char[] table = CharityListActivity.table;
            int key = CharityListActivity.key;
            if (table.length == 0) {
                // The first commit lacks this string's data: it decodes to an empty value.
                return "";
            }

            // Byte values are added to offset, while char and code values have offset subtracted
            // before indexing the table.
            if (CharityListActivity.useBytes) {
                char[] decoded = new char[CipherState.length = bytes.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    // Reads the source from its end: with bytes {1, 2} and offset 10, the first
                    // char is table[12] minus key and the second is table[11] minus key.
                    decoded[CipherState.index] = (char) (table[bytes[CipherState.length - 1 - CipherState.index] + offset] - key);
                    CipherState.index++;
                }
                return new String(decoded);
            }
            if (CharityListActivity.useChars) {
                char[] decoded = new char[CipherState.length = chars.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    decoded[CipherState.index] = (char) (table[chars[CipherState.length - 1 - CipherState.index] - offset] - key);
                    CipherState.index++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[CipherState.length = codes.length];
            CipherState.index = 0;
            while (CipherState.index < CipherState.length) {
                decoded[CipherState.index] = (char) (table[codes[CipherState.length - 1 - CipherState.index] - offset] - key);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly, skipping any hashCode declared further down the
     * hierarchy.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

}
