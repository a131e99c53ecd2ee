/*
 * Shows the user's vouchers and lets them redeem one. On creation it posts the provider id and
 * token to a remote endpoint under call id 1004, and onResponse fills a RecyclerView through
 * VoucherAdapter when the reply arrives. Each row's redeem button goes through RedeemClickListener
 * to requestRedeem and sendVoucherPin, which post the pin under call id 91. A successful redeem
 * reply opens LocationActivity. The target string for each request is built at run time by decode
 * from a byte array and a shared character table, and most callbacks update the static counters
 * flowIndex and flowSeed modulo 128.
 */
package app.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherActivity extends BaseActivity {
    // select which input the string decoder reads
    private static boolean decodeBytes;
    private static boolean decodeChars;
    // state of the obfuscated control flow
    static int flowIndex;
    static int flowSeed;
    /**
     * Lookup table for decode: each output character is an entry of this table minus cipherKey.
     */
    private static char[] cipherTable;
    private static int cipherKey;
    private RecyclerView voucherList;
    /**
     * Voucher objects from the last successful list reply; the adapter reads voucherPin,
     * batchValue and total_attempt from each element.
     */
    private JSONArray vouchers;
    private VoucherActivity.VoucherAdapter adapter;

    public VoucherActivity() {
    }

    /**
     * Called by RedeemClickListener: it forwards the pin to sendVoucherPin on the given activity
     * and updates the static counters around the call.
     */
    static void requestRedeem(VoucherActivity activity, String pin) {
        int step = flowIndex + 115;
        flowSeed = step % 128;
        boolean fail = step % 2 == 0;
        activity.sendVoucherPin(pin);
        if (fail) {
            ((VoucherActivity) null).superHashCode();
        }
        flowSeed = (flowIndex + 85) % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        flowIndex = (flowSeed + 85) % 128;
        super.onCreate(savedInstanceState);
        // The layout must be set before loadVouchers runs, because showVouchers looks up
        // voucher_list in it when the reply arrives.
        this.setContentView(R.layout.activity_voucher);
        this.bindViews();
        this.showMessage(this.getResources().getString(R.string.voucher_title));
        this.loadVouchers();
        flowIndex = (flowSeed + 33) % 128;
    }

    @Override
    public void onBackPressed() {
        flowIndex = (flowSeed + 31) % 128;
        super.onBackPressed();
        // Plays the exit transition, given as two raw animation resource ids, after the default
        // back handling.
        this.overridePendingTransition(2130772009, 2130772013);
        flowSeed = (flowIndex + 75) % 128;
    }

    /**
     * Delegates to onBackPressed, so both back paths play the same exit transition.
     */
    @Override
    public final void onBackAction() {
        int step = flowSeed + 37;
        flowIndex = step % 128;
        boolean fail = step % 2 != 0;
        this.onBackPressed();
        if (fail) {
            ((VoucherActivity) null).superHashCode();
        }

        step = flowIndex + 79;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Posts the provider id and token as JSON, and the reply comes back to onResponse with call id
     * 1004. A JSONException while building the body returns before any progress indicator or
     * request is created.
     */
    private void loadVouchers() {
        JSONObject postData = new JSONObject();

        try {
            postData.accumulate("provider_id", AppPreferences.getProviderId());
            postData.accumulate("token", AppPreferences.getToken());
            this.getResources().getString(R.string.request_please_wait);
            CurrencyUtils.showProgress(this);
            // The request target comes from decode, keyed by one character of a string resource;
            // intern returns the canonical instance of the decoded string.
            new RemoteRequest(this, decode(null, new byte[]{-117, -112, -114, -110, -117, -108, -111, -117, -115, -118, -111, -109, -117, -115, -126, -124, -110, -127, -111, -117, -112, -127, -116, -113, -115, -114, -122, -121, -115, -116, -119, -124, -120, -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127}, (int) this.getResources().getString(2131952287).substring(9, 10).codePointAt(0) + 95, null).intern(), postData, 1004, this, "POST");
        } catch (JSONException e) {
            return;
        }
        flowIndex = (flowSeed + 101) % 128;
    }

    @Override
    public final void onResponse(String response, int callId) {
        // TextUtils.isEmpty treats null and "" alike, so both return here before either reply
        // handler runs.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        // Call id 91 matches the redeem request sent by sendVoucherPin; any other id falls through
        // to the list check.
        if (!(callId == 91)) {
            int step = flowSeed + 55;
            flowIndex = step % 128;
            if (step % 2 != 0 ? callId == 7961 : callId == 1004) {
                this.showVouchers(response);
            }
        } else {
            this.handleRedeemResult(response);
            flowSeed = (flowIndex + 17) % 128;
        }
    }

    /**
     * Hides the progress indicator, then on a true success flag builds a fresh adapter over the
     * "data" array and attaches it with a vertical LinearLayoutManager. A false flag hides the
     * list instead. A missing key or malformed JSON throws JSONException, which returns and leaves
     * the list as it was.
     */
    private void showVouchers(String response) {
        try {
            CurrencyUtils.hideProgress();
            JSONObject respObj = new JSONObject(response);
            boolean success = respObj.getBoolean("success");
            if (success) {
                this.vouchers = respObj.getJSONArray("data");
                this.adapter = this.new VoucherAdapter(this.vouchers);
                this.voucherList = (RecyclerView) this.findViewById(R.id.voucher_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                this.voucherList.setLayoutManager(layoutManager);
                this.voucherList.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
                return;
            } else {
                // If the first reply reports failure, the list has not been looked up yet, so it
                // is found here before being hidden.
                if (this.voucherList == null) {
                    this.voucherList = (RecyclerView) this.findViewById(R.id.voucher_list);
                }
                this.voucherList.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            return;
        }
        flowIndex = (flowSeed + 17) % 128;
    }

    /**
     * Posts the provider id, token and voucherPin under call id 91, and onResponse routes that
     * reply to handleRedeemResult. The progress indicator is shown only after the request object
     * is constructed.
     */
    final void sendVoucherPin(String pin) {
        JSONObject postData = new JSONObject();

        try {
            postData.accumulate("provider_id", AppPreferences.getProviderId());
            postData.accumulate("token", AppPreferences.getToken());
            postData.accumulate("voucherPin", pin);
            // Uses the same decode scheme as loadVouchers, but the key is derived from
            // ViewConfiguration.getEdgeSlop instead of a resource string.
            String decoded = decode(null, new byte[]{-117, -112, -114, -110, -117, -108, -111, -117, -115, -118, -111, -126, -125, -121, -112, -126, -126, -120, -111, -117, -112, -127, -116, -113, -115, -114, -122, -121, -115, -116, -119, -124, -120, -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127}, (int) (ViewConfiguration.getEdgeSlop() >> 16) + 127, null).intern();
            new RemoteRequest(this, decoded, postData, 91, this, "POST");
            this.getResources().getString(R.string.voucher_redeem_wait);
            CurrencyUtils.showProgress(this);
        } catch (JSONException e) {
            return;
        }
        int step = flowIndex + 59;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int quotient = 22 / 0;
        }
    }

    /**
     * Hides the progress indicator, then on a true success flag starts LocationActivity with the
     * clear-top and new-task flags and plays the entry transition. A false flag or a JSONException
     * leaves the user on this screen.
     */
    private void handleRedeemResult(String response) {
        try {
            CurrencyUtils.hideProgress();

            JSONObject respObj;
            boolean success;

            respObj = new JSONObject(response);
            success = respObj.getBoolean("success");
            if (success) {
                Intent intent = new Intent(this, LocationActivity.class);
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                this.startActivity(intent);
                this.overridePendingTransition(2130772010, 2130772012);
                return;
            }

        } catch (JSONException e) {

        }
        int step = flowSeed + 105;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 36 / 0;
        }
    }

    // decodes an obfuscated string through the character table
    private static String decode(int[] data, byte[] byteKey, int stringKey, char[] byteStringKey) {
        // The loop position and length live in the shared CipherState fields, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (CipherState.LOCK) {
            char[] output;
            char[] cipher = cipherTable;
            int key = cipherKey;
            // With decodeBytes true, as the static initializer sets it, the byte path runs; the
            // null int and char arrays that both callers pass are then never read.
            if (decodeBytes) {
                output = new char[CipherState.length = byteKey.length];
                for (CipherState.index = 0;
                     CipherState.index < CipherState.length;
                     CipherState.index += 1) {
                    // Reads the input back to front: output[i] takes byteKey[length-1-i] plus
                    // stringKey as a table index and subtracts key from that entry, so for a
                    // 3-byte input output[0] comes from byteKey[2]. Each sum must fall within the
                    // table's 20 entries or ArrayIndexOutOfBoundsException is thrown.
                    output[CipherState.index] = (char) (cipher[byteKey[(CipherState.length - 1) - CipherState.index] + stringKey] - key);
                }
                return new String(output);
            }
            if (decodeChars) {
                output = new char[CipherState.length = byteStringKey.length];
                for (CipherState.index = 0;
                     CipherState.index < CipherState.length;
                     CipherState.index += 1) {
                    // Same reversal for a char input, except that stringKey is subtracted from
                    // each element instead of added.
                    output[CipherState.index] = (char) (cipher[byteStringKey[(CipherState.length - 1) - CipherState.index] - stringKey] - key);
                }
                return new String(output);
            }
            output = new char[CipherState.length = data.length];
            for (CipherState.index = 0;
                 CipherState.index < CipherState.length;
                 CipherState.index += 1) {
                // The int-array path uses the same reversal and subtraction as the char path.
                output[CipherState.index] = (char) (cipher[data[(CipherState.length - 1) - CipherState.index] - stringKey] - key);
            }
            return new String(output);
        }
    }

    @Override
    protected final boolean isScreenReady() {
        // Returns true when flowSeed + 25 is odd, that is when flowSeed is even, and stores that
        // sum modulo 128 in flowIndex; for example, flowSeed 1 gives 26 and a false result.
        int step = flowSeed + 25;
        flowIndex = step % 128;
        return step % 2 != 0;
    }

    @Override
    public final void onEventUpdated() {
        int step = flowSeed + 69;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((VoucherActivity) null).superHashCode();
        }
    }

    @Override
    public final void onEventStarted() {
        // Only advances flowIndex; the event has no other effect on this screen.
        flowIndex = (flowSeed + 13) % 128;
    }

    @Override
    public final void onStateChanged(boolean loaded) {
        flowIndex = (flowSeed + 55) % 128;
    }

    @Override
    public void onClick(View view) {
        // Only advances flowSeed; the row buttons use their own listeners, set in
        // onBindViewHolder.
        flowSeed = (flowIndex + 99) % 128;
    }

    @Override
    public final void onEventFinished() {
        flowSeed = (flowIndex + 53) % 128;
    }

    @Override
    public final void onStatusChanged(boolean connected) {
        int step = flowIndex + 69;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            ((VoucherActivity) null).superHashCode();
        }
    }

    // called on a null receiver to raise a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // The counters start at 0 and 1, and both decode flags start on, so decode takes its
        // byte-array path.
        flowIndex = 0;
        flowSeed = 1;
        decodeBytes = true;
        decodeChars = true;
        cipherTable = new char[]{'œ', 'ş', 'ś', 'Ş', 'ĥ', 'Ě', 'Ř', 'Ō', 'ę', 'ő', 'ŝ', 'Ŏ', 'Ś', 'š', 'Š', 'Ő', 'Ŋ', 'Ŕ', 'Ť', 'ŏ'};
        VoucherActivity.cipherKey = 235;
    }

    /**
     * Adapter over the voucher JSON array with one row per element; it keeps its enclosing
     * activity so that row listeners can reach it.
     */
    final class VoucherAdapter extends RecyclerView.Adapter {
        /**
         * RedeemClickListener reads this field to call requestRedeem on the screen that owns the
         * list.
         */
        final VoucherActivity activity = VoucherActivity.this;
        private JSONArray items;

        public VoucherAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voucher, parent, false);
            return new VoucherViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            VoucherActivity.VoucherAdapter.VoucherViewHolder vh = (VoucherActivity.VoucherAdapter.VoucherViewHolder) holder;
            try {
                JSONObject obj = this.items.getJSONObject(position);
                final String pin = obj.get("voucherPin").toString();
                // Masks the pin as its first seven characters plus seven asterisks, so
                // "1234567890" shows as "1234567*******"; substring needs a pin of at least seven
                // characters.
                vh.pinText.setText(obj.get("voucherPin").toString().substring(0, 7) + "*******");
                vh.batchText.setText(obj.get("batchValue").toString() + " Miles");

                // Three or more recorded attempts disable the redeem button and swap its
                // background. Below three, the button is enabled and given a RedeemClickListener
                // for this row's pin.
                if (obj.getInt("total_attempt") >= 3) {
                    vh.redeemButton.setBackground(getResources().getDrawable(R.drawable.voucher_redeem_disabled));
                    vh.redeemButton.setEnabled(false);
                } else {
                    vh.redeemButton.setEnabled(true);
                    vh.redeemButton.setOnClickListener(new RedeemClickListener(this, pin));
                }

                // The copy button reveals the full pin in this same row's label.
                vh.copyButton.setOnClickListener(new CopyPinClickListener(vh, pin));
            } catch (JSONException e) {
                // A missing key or wrong type is logged, and only this row is left partly bound.
                e.printStackTrace();
            }
        }

        @Override
        public final int getItemCount() {
            // The adapter holds the same JSONArray instance stored in vouchers, so the row count
            // follows that array's length.
            return this.items.length();
        }

        /**
         * Looks up the four views of item_voucher once per holder, so binding reuses them instead
         * of searching the row each time.
         */
        public final class VoucherViewHolder extends RecyclerView.ViewHolder {
            LabelView batchText;
            LabelView pinText;
            ActionButton copyButton;
            ActionButton redeemButton;

            public VoucherViewHolder(View itemView) {
                super(itemView);
                this.batchText = (LabelView) itemView.findViewById(R.id.voucher_batch);
                this.pinText = (LabelView) itemView.findViewById(R.id.voucher_pin);
                this.copyButton = (ActionButton) itemView.findViewById(R.id.voucher_copy);
                this.redeemButton = (ActionButton) itemView.findViewById(R.id.voucher_redeem);
            }
        }
    }
}
