/*
 * Wallet screen for a provider. On create it requests wallet details, and the reply sets the
 * balance text, the status and which of the recharge and transfer entries are visible, then builds
 * a two-tab pager. A recharge goes through PinDialog to requestRecharge; a transfer goes through a
 * dialog that looks up the recipient by phone, then CancelDialog for confirmation, then
 * requestTransfer. Each request hands a request code to RemoteRequest, and onResponse sends the
 * reply to a handler by that code. Inputs pass between the dialogs through the package-private
 * fields amount, pin, recipientPhone and recipientName, and server messages share one reused
 * messageDialog.
 */
package app.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlaro.driver.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseActivity {
    /**
     * Set from the "povider_wallet_on_off" flag each time wallet details arrive, and true until a
     * reply says otherwise; being static, the value outlives this activity.
     */
    public static boolean walletEnabled = true;
    /**
     * Set in onCreate; requestTransactions uses it as the context for its request and for
     * showProgress.
     */
    public static WalletActivity instance;
    /**
     * Mirrors the "povider_transfer_wallet" flag from the latest wallet details reply, in the same
     * way as walletEnabled.
     */
    public static boolean transferEnabled = true;
    // key parts of the string decoder
    private static char teaKey2 = '\u9fb0';
    private static char teaKey3 = '\u0e21';
    private static char teaKey1 = '\ueb83';
    private static char teaKey0 = '\uadbd';
    // counters that drive the guarded branches
    static int opaqueCounter = 1;
    static int opaqueState = 0;
    /**
     * Copied from the transfer dialog; recipientPhone and amount are read again by CancelDialog
     * when the transfer is confirmed.
     */
    String recipientName;
    /**
     * Shared by both flows: PinDialog writes it for a recharge, and the transfer dialog writes it
     * for a transfer.
     */
    String amount;
    String recipientPhone;
    /**
     * Written by PinDialog and cleared by resetState.
     */
    String pin;
    /**
     * Lower bound for a transfer: a smaller amount is rejected and the message shows this value.
     * It stays 0 until a reply carries "driver_transferable_points".
     */
    public int transferablePoints;
    /**
     * Kept so PinDialog can dismiss itself through the activity before sending the recharge.
     */
    PinEntryDialog pinDialog;
    private AppButton backButton;
    private AppButton closeButton;
    private AppButton arrowButton;
    private AppButton transferButton;
    private EditText amountInput;
    private Dialog transferDialog;
    /**
     * The single message dialog that getLastMessage reuses; returnHome sets it to null after
     * dismissing it.
     */
    private LoadingDialog messageDialog;
    private AppButton lookupButton;
    /**
     * Kept so CancelDialog can dismiss it through the activity.
     */
    ConfirmDialog2 confirmDialog;
    private WalletTransferFragment transferFragment;
    private EditText recipientNameInput;
    private LinearLayout rechargeLayout;
    private EditText phoneInput;
    private LinearLayout transferLayout;
    private AmountTextView balanceText;
    private WalletSummaryFragment statusFragment;
    private ViewPager viewPager;
    private LabelTextView statusText;
    /**
     * These fields are filled from wallet details only when their key is present; otherwise the
     * default here, or the last received value, stays.
     */
    public int minWalletRecharge = 0;
    public int walletBalance = 0;
    public boolean canWithdraw = false;
    public int withdrawableAmount = 0;
    public String cashoutTerms = "";
    public String cashoutFee = "0";
    public boolean partialPayment = false;

    /**
     * Views are bound, and the activity itself is their click listener, so onClick routes by view
     * id. The pager gets no adapter here; setupViewPager runs only after a successful wallet
     * details reply, so the tabs stay empty until then.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallet);
        this.balanceText = (AmountTextView) findViewById(R.id.account_amount);
        this.statusText = (LabelTextView) findViewById(R.id.status);
        this.arrowButton = (AppButton) findViewById(R.id.arrow);
        this.backButton = (AppButton) findViewById(R.id.back);
        this.rechargeLayout = (LinearLayout) findViewById(R.id.credit_pay);
        this.transferLayout = (LinearLayout) findViewById(R.id.send);
        this.arrowButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.rechargeLayout.setOnClickListener(this);
        this.transferLayout.setOnClickListener(this);
        bindViews();
        showMessage(getResources().getString(R.string.wallet));
        instance = this;
        this.statusFragment = new WalletSummaryFragment();
        this.transferFragment = new WalletTransferFragment();
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(this.viewPager);
        // The driver is marked inactive before any wallet data arrives.
        AppPreferences.setDriverActive(false);
        // The reply comes back through onResponse with code 27.
        requestWalletDetails();
        int i = opaqueState + 61;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 78 / 0;
        }
    }

    @Override
    public void onResume() {
        int i = opaqueState + 39;
        opaqueCounter = i % 128;
        super.onResume();
        // Registering on every resume points the data and event callbacks at this activity
        // whenever it is in front.
        setDataCallback(this);
        setEventCallback(this);
        if (i % 2 == 0) {
            int i2 = 90 / 0;
        }
        int i3 = opaqueCounter + 33;
        opaqueState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 61 / 0;
        }
    }

    @Override
    public void onBackPressed() {
        int i = opaqueCounter + 37;
        opaqueState = i % 128;
        // When the preference asks for a back redirect, the error dialog is shown and the activity
        // stays; otherwise normal back handling runs with the enter/leave animation.
        boolean redirect = AppPreferences.isBackRedirect();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (!redirect) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.leave);
            return;
        }
        int i2 = opaqueState + 67;
        opaqueCounter = i2 % 128;
        showErrorDialog((Activity) this);
        if (i2 % 2 == 0) {
            int i3 = 30 / 0;
        }
    }

    @Override
    public final void onBackAction() {
        int i = opaqueState + 23;
        opaqueCounter = i % 128;
        // Sends onBackAction through onBackPressed, so both follow the same redirect rule.
        onBackPressed();
        int i3 = opaqueCounter + 91;
        opaqueState = i3 % 128;
    }

    @Override
    public final void onResponse(String str, int i) {
        // An empty reply is dropped before any handler runs, so handlers never get an empty
        // string, and hideProgress is not called for it.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Codes match those given to RemoteRequest: 27 for wallet details, 73 for recharge, 339
        // for transfer and 343 for recipient lookup. Any other code is ignored.
        if (i == 27) {
            handleWalletDetails(str);
            int i2 = opaqueCounter + 61;
            opaqueState = i2 % 128;
        } else {
            int i1 = opaqueState + 113;
            opaqueCounter = i1 % 128;
            if (i1 % 2 == 0 ? i == 68 : i == 73) {
                handleRechargeResponse(str);
                return;
            }
            if (i == 339) {
                handleTransferResponse(str);
                return;
            }
            if (i == 343) {
                handleRecipientLookup(str);
                int i3 = opaqueState + 111;
                opaqueCounter = i3 % 128;
            }
        }
    }

    /**
     * hideProgress is called first. "state" is read before "success" is checked, so a reply
     * without "state" throws, is only logged, and shows nothing. On failure the "state" text is
     * the message; on success a fixed recharged string is shown instead. Both go through
     * getLastMessage into the shared message dialog.
     */
    private void handleRechargeResponse(String str) {
        try {
            CurrencyUtils.hideProgress();
            JSONObject jSONObject2 = new JSONObject(str);
            String string = jSONObject2.getString("state");
            if (!jSONObject2.getBoolean("success")) {
                getLastMessage(string);
                int i2 = opaqueState + 89;
                opaqueCounter = i2 % 128;
                return;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            return;
        }
        int i = opaqueCounter + 19;
        opaqueState = i % 128;
        getLastMessage(getResources().getString(R.string.wallet_recharged));
    }

    /**
     * On an unparsable reply this returns without calling hideProgress; on success=false it only
     * hides progress and changes nothing else.
     */
    private void handleWalletDetails(String str) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
            if (!jSONObject.getBoolean("success")) {
                CurrencyUtils.hideProgress();
                return;
            }
        } catch (JSONException e) {
            return;
        }
        int i = opaqueCounter + 5;
        opaqueState = i % 128;
        int i1 = i % 2;
        try {
            CurrencyUtils.hideProgress();
            // Every wallet value lives under "type_details"; if that object is missing, the throw
            // is caught below and every update is skipped, including the pager.
            JSONObject jSONObject2 = jSONObject.getJSONObject("type_details");
            boolean optBoolean = jSONObject2.optBoolean("povider_wallet_on_off");
            if (i1 != 0) {
                int length = ((Object[]) null).length;
            }
            // The flag sets both the static walletEnabled and the visibility of the recharge
            // entry; a missing flag reads as false and hides the entry.
            if (optBoolean) {
                walletEnabled = true;
                this.rechargeLayout.setVisibility(View.VISIBLE);
            } else {
                walletEnabled = false;
                this.rechargeLayout.setVisibility(View.GONE);
            }
            // Each optional key updates its field only when present, so an absent key leaves the
            // previous value in place.
            if (jSONObject2.has("min_wallet_recharge")) {
                int i2 = opaqueState + 15;
                opaqueCounter = i2 % 128;
                this.minWalletRecharge = jSONObject2.getInt("min_wallet_recharge");
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            if (jSONObject2.has("wallet_ballance")) {
                int i5 = opaqueState + 87;
                opaqueCounter = i5 % 128;
                this.walletBalance = jSONObject2.getInt("wallet_ballance");
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
            if (jSONObject2.has("warning_limit")) {
                int i6 = opaqueCounter + 23;
                opaqueState = i6 % 128;
                jSONObject2.getInt("warning_limit");
                int i7 = opaqueState + 9;
                opaqueCounter = i7 % 128;
            }
            if (jSONObject2.has("closing_limit")) {
                jSONObject2.getInt("closing_limit");
            }
            if (jSONObject2.has("can_withdraw")) {
                this.canWithdraw = jSONObject2.getBoolean("can_withdraw");
            }
            if (jSONObject2.has("is_partial_payment")) {
                int i9 = opaqueState + 15;
                opaqueCounter = i9 % 128;
                this.partialPayment = jSONObject2.getBoolean("is_partial_payment");
            }
            if (jSONObject2.has("driver_withdrawable_amount")) {
                this.withdrawableAmount = jSONObject2.getInt("driver_withdrawable_amount");
                int i11 = opaqueCounter + 103;
                opaqueState = i11 % 128;
            }
            if (jSONObject2.has("cashout_terms")) {
                this.cashoutTerms = jSONObject2.getString("cashout_terms");
            }
            if (jSONObject2.has("cashout_fee")) {
                this.cashoutFee = jSONObject2.getString("cashout_fee");
            }
            // A missing transfer flag reads as false and hides the transfer entry.
            if (!jSONObject2.optBoolean("povider_transfer_wallet")) {
                transferEnabled = false;
                this.transferLayout.setVisibility(View.GONE);
            } else {
                int i13 = opaqueState + 17;
                opaqueCounter = i13 % 128;
                if (i13 % 2 == 0) {
                    transferEnabled = true;
                    this.transferLayout.setVisibility(1);
                } else {
                    transferEnabled = true;
                    this.transferLayout.setVisibility(View.VISIBLE);
                }
            }
            if (jSONObject2.has("driver_transferable_points")) {
                this.transferablePoints = jSONObject2.getInt("driver_transferable_points");
            }
            // The shown value is the balance multiplied by the stored currency rate, formatted and
            // prefixed with the currency and a space; for example, a balance of 150 at rate 2.0 is
            // formatted from 300.0. A missing balance key throws and ends the update here.
            if (jSONObject2.getString("wallet_ballance") != null) {
                this.balanceText.setText(AppPreferences.getCurrency() + " " + CurrencyUtils.formatAmount(jSONObject2.getDouble("wallet_ballance") * AppPreferences.getCurrencyRate()));
            } else {
                this.balanceText.setText(AppPreferences.getCurrency() + "0");
                int i14 = opaqueCounter + 41;
                opaqueState = i14 % 128;
            }
            // The status comes from thresholds checked in order: at or below closing_limit is
            // closed, else at or below warning_limit is warning, else active. Example: with
            // closing 0 and warning 50, a balance of 30 gives warning and 0 gives closed. Both
            // limits must be present, or getDouble throws and the pager is not set up.
            if (jSONObject2.getDouble("wallet_ballance") <= jSONObject2.getDouble("closing_limit")) {
                int i16 = opaqueCounter + 89;
                opaqueState = i16 % 128;
                this.statusText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.wallet_status_closed, null));
                this.statusText.setText(getResources().getString(R.string.wallet_status_closed_text));
                if (i16 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } else if (jSONObject2.getDouble("wallet_ballance") <= jSONObject2.getDouble("warning_limit")) {
                this.statusText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.wallet_status_warning, null));
                this.statusText.setText(getResources().getString(R.string.wallet_status_warning_text));
            } else {
                this.statusText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.wallet_status_active, null));
                this.statusText.setText(getResources().getString(R.string.wallet_status_active_text));
                // Only the active branch touches the driver flag, setting it to false as onCreate
                // did.
                AppPreferences.setDriverActive(false);
            }
            // Reached only when every required key parsed; each successful reply builds a new
            // adapter around the same two fragment instances.
            setupViewPager(this.viewPager);
        } catch (JSONException e) {
        }
    }

    /**
     * credit_pay and arrow open the PIN dialog for a recharge; send and back both open the
     * transfer dialog; any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.credit_pay && view.getId() != R.id.arrow) {
            if (view.getId() != R.id.send) {
                int i4 = opaqueState + 51;
                opaqueCounter = i4 % 128;
                if (view.getId() != R.id.back) {
                    return;
                }
            }
            showTransferDialog();
            return;
        }
        showPinDialog();
        int i = opaqueCounter + 79;
        opaqueState = i % 128;
    }

    /**
     * The body carries the provider id, token and the phone to look up, and the reply returns as
     * code 343 to fill the recipient name. The address comes from decode, with its length cap
     * taken from a character of the package name. showProgress runs only when the body was built;
     * on a JSONException nothing is sent.
     */
    private void requestRecipientLookup(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("provider_id", AppPreferences.getProviderId());
            jSONObject.accumulate("token", AppPreferences.getToken());
            jSONObject.accumulate("phone", str);
            new RemoteRequest(this, decode(getPackageName().codePointAt(8) - 78, new char[]{'\u6f74', '\uf703', '\u98f9', '\u40cb', '\u6d7d', '\u8fde', '\u842b', '\u90b5', '\ua1b7', '\u18bc', '\u9f4d', '\u31cf', '\u2d67', '\u35b6', '\u9987', '\ue6d3', '\u376f', '\ufb94', '\u56e5', '\ud179', '\u45f3', '\ua6a4', '\u6e7f', '\ue057', '\u2e7c', '\u5d00', '\ud3c6', '\ue9c3', '\u4175', '\uc60b', '\u47c2', '\ue75e', '\ud156', '\u7fce', '\uad20', '\uf4ea', '\u2afe', '\u400a'}).intern(), jSONObject, 343, this, "POST");
            getResources().getString(R.string.processing);
            CurrencyUtils.showProgress(this);
        } catch (JSONException e) {
            return;
        }
        int i = opaqueCounter + 29;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * hideProgress runs once the reply parses; a success=false reply shows the server's error code
     * and leaves the dialog fields unchanged.
     */
    private void handleRecipientLookup(String str) {
        JSONObject jSONObject2;
        try {
            jSONObject2 = new JSONObject(str);
            CurrencyUtils.hideProgress();
            if (!jSONObject2.getBoolean("success")) {
                CurrencyUtils.showErrorCode(jSONObject2.getString("error_code"), this);
                return;
            }
        } catch (JSONException e) {
            return;
        }
        int i = opaqueCounter + 61;
        opaqueState = i % 128;
        try {
            String key = getResources().getString(R.string.wallet_recipient_label).substring(6, 7);
            String string = jSONObject2.getString(decode(key.codePointAt(0) - 28, new char[]{}).intern());
            // A successful lookup fills the recipient name and then enables the amount input for
            // the transfer.
            this.recipientNameInput.setText(string);
            this.amountInput.setEnabled(true);
        } catch (JSONException e) {
            return;
        }
        int i3 = opaqueCounter + 13;
        opaqueState = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Builds a new transfer dialog on every call and rebinds the view fields to it, so they always
     * refer to the latest dialog. The view ids differ from their roles; the field names follow how
     * each view is used in the listeners. The lookup button fills the recipient name, and the
     * transfer button checks everything again before confirmation.
     */
    public final void showTransferDialog() {
        Dialog dialog = new Dialog(this);
        this.transferDialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        this.transferDialog.setContentView(R.layout.layout_recharage_amout);
        this.lookupButton = (AppButton) this.transferDialog.findViewById(R.id.recharge);
        this.transferButton = (AppButton) this.transferDialog.findViewById(R.id.paypal);
        this.closeButton = (AppButton) this.transferDialog.findViewById(R.id.callnum);
        this.phoneInput = (EditText) this.transferDialog.findViewById(R.id.amt);
        this.recipientNameInput = (EditText) this.transferDialog.findViewById(R.id.phno);
        this.amountInput = (EditText) this.transferDialog.findViewById(R.id.pin);
        final WalletActivity walletActivity = this;
        this.lookupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The lookup checks run in order: empty phone, the driver's own contact number, a
                // leading '0', then a length of exactly nine. Example: "712345678" is looked up,
                // "071234567" fails on the leading zero and "71234567" fails on length.
                WalletActivity wallet = walletActivity;
                wallet.recipientPhone = wallet.phoneInput.getText().toString();
                if (TextUtils.isEmpty(walletActivity.recipientPhone)) {
                    CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_amount_to_recharge), walletActivity);
                    walletActivity.phoneInput.requestFocus();
                } else if (walletActivity.recipientPhone.equals(AppPreferences.getContact())) {
                    CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.cantransfer), walletActivity);
                    walletActivity.phoneInput.requestFocus();
                } else if (!TextUtils.isEmpty(walletActivity.recipientPhone)) {
                    int length = walletActivity.recipientPhone.length();
                    if (TextUtils.equals(String.valueOf(walletActivity.recipientPhone.charAt(0)), "0")) {
                        CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_valid_phone_number), walletActivity);
                        walletActivity.phoneInput.requestFocus();
                    } else if (length <= 9 && length >= 9) {
                        WalletActivity wallet2 = walletActivity;
                        wallet2.requestRecipientLookup(wallet2.phoneInput.getText().toString());
                    } else {
                        CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_valid_phone_number), walletActivity);
                        walletActivity.phoneInput.requestFocus();
                    }
                }
            }
        });
        this.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // All three inputs are copied to the activity first, because the confirm step
                // reads amount and recipientPhone from there after this dialog is gone.
                WalletActivity wallet1 = walletActivity;
                wallet1.recipientPhone = wallet1.phoneInput.getText().toString();
                WalletActivity wallet2 = walletActivity;
                wallet2.recipientName = wallet2.recipientNameInput.getText().toString();
                WalletActivity wallet3 = walletActivity;
                wallet3.amount = wallet3.amountInput.getText().toString();
                // The checks run in order: empty phone, empty name, empty amount, own number,
                // leading '0', nine characters, then the amount against transferablePoints.
                if (TextUtils.isEmpty(walletActivity.recipientPhone)) {
                    CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_amount_to_recharge), walletActivity);
                    walletActivity.phoneInput.requestFocus();
                } else if (TextUtils.isEmpty(walletActivity.recipientName)) {
                    CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_mobile_num), walletActivity);
                    walletActivity.recipientNameInput.requestFocus();
                } else if (TextUtils.isEmpty(walletActivity.amount)) {
                    CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enterpin), walletActivity);
                    walletActivity.amountInput.requestFocus();
                } else if (walletActivity.recipientPhone.equals(AppPreferences.getContact())) {
                    CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.cantransfer), walletActivity);
                    walletActivity.phoneInput.requestFocus();
                } else if (!TextUtils.isEmpty(walletActivity.recipientPhone)) {
                    int length = walletActivity.recipientPhone.length();
                    if (TextUtils.equals(String.valueOf(walletActivity.recipientPhone.charAt(0)), "0")) {
                        CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_valid_phone_number), walletActivity);
                        walletActivity.phoneInput.requestFocus();
                    } else if (length <= 9 && length >= 9) {
                        // Amounts below transferablePoints are refused. Example: with 100 points,
                        // "50" shows the invalid-amount message followed by " 100", while "100"
                        // passes.
                        if (Integer.parseInt(walletActivity.amount) < walletActivity.transferablePoints) {
                            CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_valid_amount) + " " + walletActivity.transferablePoints, walletActivity);
                            walletActivity.amountInput.requestFocus();
                            return;
                        }
                        // The input dialog closes before the confirmation opens; its values live
                        // on in the activity fields.
                        walletActivity.transferDialog.dismiss();
                        walletActivity.showTransferConfirmDialog();
                    } else {
                        CurrencyUtils.showMessage(walletActivity.getResources().getString(R.string.enter_valid_phone_number), walletActivity);
                        walletActivity.phoneInput.requestFocus();
                    }
                }
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                walletActivity.transferDialog.dismiss();
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and
        // fits its content's height; the transparent background leaves only the layout's own
        // drawing visible.
        WindowManager.LayoutParams attributes = this.transferDialog.getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        this.transferDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.transferDialog.getWindow().setAttributes(attributes);
        // Not cancelable, so Back and outside touches do not close it; only the close button or a
        // passing transfer check does.
        this.transferDialog.setCancelable(false);
        this.transferDialog.show();
        int i = opaqueCounter + 105;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The dialog is stored in confirmDialog before it is shown, because CancelDialog dismisses it
     * through that field; confirming calls requestTransfer with the stored amount and phone.
     */
    protected final void showTransferConfirmDialog() {
        String string = getString(R.string.do_you_confirm_rehcnage);
        this.confirmDialog = new CancelDialog(this, this, string, getString(R.string.no), getString(R.string.wlt_yes), getString(R.string.cancel));
        this.confirmDialog.show();
        int i = opaqueState + 111;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The argument order is amount, then phone. The body carries the provider id, token, amount
     * and phone, and the reply returns as code 339. showProgress runs only when the body was
     * built.
     */
    void requestTransfer(String str, String str2) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.accumulate("provider_id", AppPreferences.getProviderId());
            jSONObject2.accumulate("token", AppPreferences.getToken());
            jSONObject2.accumulate("amount", str);
            jSONObject2.accumulate("phone", str2);
            new RemoteRequest(this, decode(getApplicationInfo().targetSdkVersion + 9, new char[]{'\u6f74', '\uf703', '\u98f9', '\u40cb', '\u6d7d', '\u8fde', '\u842b', '\u90b5', '\ua1b7', '\u18bc', '\u9f4d', '\u31cf', '\u2d67', '\u35b6', '\u9987', '\ue6d3', '\u376f', '\ufb94', '\u56e5', '\ud179', '\u45f3', '\ua6a4', '\ud3c6', '\ue9c3', '\u4175', '\uc60b', '\u47c2', '\ue75e', '\u3f01', '\u2191', '\u9987', '\ue6d3', '\u8de2', '\u560c', '\u47c2', '\ue75e', '\u6f4e', '\u3cfa', '\uc8c4', '\u47ae', '\ub97e', '\u030b', '\u771c', '\u796a'}).intern(), jSONObject2, 339, this, "POST");
            getResources().getString(R.string.processing);
            CurrencyUtils.showProgress(this);
        } catch (JSONException e) {
            return;
        }
        int i = opaqueCounter + 71;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * A parsable failure hides progress and shows the server's error code. A success shows the
     * reply's "state" text in the shared message dialog, whose positive button leads home. A
     * missing "state" is caught, and nothing is shown.
     */
    private void handleTransferResponse(String str) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
            CurrencyUtils.hideProgress();
            if (!jSONObject.getBoolean("success")) {
                CurrencyUtils.showErrorCode(jSONObject.getString("error_code"), this);
                return;
            }
        } catch (JSONException e) {
            return;
        }
        int i = opaqueState + 117;
        opaqueCounter = i % 128;
        try {
            getLastMessage(jSONObject.getString("state"));
        } catch (JSONException e) {
            return;
        }
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sends the provider id, token and app version; the reply returns as code 27 and drives
     * handleWalletDetails.
     */
    void requestWalletDetails() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("provider_id", AppPreferences.getProviderId());
            jSONObject.accumulate("token", AppPreferences.getToken());
            jSONObject.accumulate("app_version", getAppVersionName());
            new RemoteRequest(this, decode(getResources().getString(R.string.duplicate_uuid).substring(5, 6).codePointAt(0) + 9, new char[]{}).intern(), jSONObject, 27, this, "POST");
        } catch (JSONException e) {
            // the request is skipped when the body cannot be built
        }
        getResources().getString(R.string.server_error);
        // showProgress runs even when the body could not be built and nothing was sent.
        CurrencyUtils.showProgress(this);
        int i = opaqueState + 71;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Each call makes a new dialog and keeps it in pinDialog, so PinDialog can dismiss it through
     * the activity.
     */
    public final void showPinDialog() {
        String string = getResources().getString(R.string.recharge);
        String string2 = getResources().getString(R.string.enter_pin_to_cancel);
        String string3 = getResources().getString(R.string.pin_dialog_home);
        this.pinDialog = new PinDialog(this, this, string, string2, string3, "xxxx", AppPreferences.getCurrency() + "00.00");
        this.pinDialog.show();
        int i = opaqueState + 57;
        opaqueCounter = i % 128;
    }

    /**
     * The argument order is amount, then PIN. The body carries the provider id, token, PIN and
     * amount, and the reply is sent with code 73. showProgress runs whether or not the body could
     * be built.
     */
    void requestRecharge(String str, String str2) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.accumulate("provider_id", AppPreferences.getProviderId());
            jSONObject2.accumulate("token", AppPreferences.getToken());
            jSONObject2.accumulate("pin", str2);
            jSONObject2.accumulate("amount", str);
            new RemoteRequest(this, decode(getResources().getString(R.string.error_code_447).substring(4, 5).length() + 50, new char[]{}).intern(), jSONObject2, 73, this, "POST");
        } catch (JSONException e) {
            getResources().getString(R.string.server_error);
            CurrencyUtils.showProgress(this);
            return;
        }
        int i = opaqueCounter + 65;
        opaqueState = i % 128;
        getResources().getString(R.string.server_error);
        CurrencyUtils.showProgress(this);
    }

    /**
     * A message dialog that is still showing is reused by swapping its text, so repeated results
     * do not stack dialogs; otherwise a new RedirectDialog is made and stored.
     */
    private void getLastMessage(String str) {
        int i = opaqueCounter + 81;
        opaqueState = i % 128;
        LoadingDialog loadingDialog = this.messageDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            int i2 = opaqueCounter + 45;
            opaqueState = i2 % 128;
            this.messageDialog.messageText.setText(str);
            int i3 = opaqueState + 57;
            opaqueCounter = i3 % 128;
            return;
        }
        this.messageDialog = new RedirectDialog(this, this, str, "", Boolean.FALSE);
        this.messageDialog.show();
    }

    // The PIN dialog leaves the wallet for home: what it entered is not kept.
    final void resetState() {
        this.pin = null;
        this.amount = null;
    }

    /**
     * A showing message dialog is dismissed and cleared; then LocationActivity is opened and this
     * activity finishes, so Back from there does not return to the wallet. A message dialog that
     * exists but is hidden stays referenced.
     */
    final void returnHome() {
        LoadingDialog dialog = this.messageDialog;
        if (dialog != null) {
            int i = opaqueState + 77;
            opaqueCounter = i % 128;
            if (i % 2 == 0) {
                boolean showing = dialog.isShowing();
                int length = ((Object[]) null).length;
                if (showing) {
                    this.messageDialog.dismiss();
                    this.messageDialog = null;
                }
            } else if (dialog.isShowing()) {
                this.messageDialog.dismiss();
                this.messageDialog = null;
            }
        }
        startActivity(new Intent(this, LocationActivity.class));
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        // finish runs after startActivity, so the next screen is already requested when this one
        // closes.
        finish();
        int i4 = opaqueState + 33;
        opaqueCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * A false state shows the location dialog; true dismisses it.
     */
    @Override
    public final void onStateChanged(boolean z) {
        int i = opaqueState + 17;
        opaqueCounter = i % 128;
        if (!z) {
            showLocationDialog();
            int i2 = opaqueCounter + 39;
            opaqueState = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        int i3 = opaqueState + 79;
        opaqueCounter = i3 % 128;
        dismissLocationDialog();
    }

    /**
     * A false status shows the settings dialog; true dismisses it.
     */
    @Override
    public final void onStatusChanged(boolean z) {
        int i = opaqueCounter + 63;
        opaqueState = i % 128;
        if (!z) {
            showSettingsDialog();
            return;
        }
        int i2 = opaqueState + 125;
        opaqueCounter = i2 % 128;
        dismissSettingsDialog();
    }

    /**
     * Hands off to resetStatusAndOpenHome; onEventUpdated below does the same with
     * resetModeAndOpenHome.
     */
    @Override
    public final void onEventStarted() {
        int i = opaqueCounter + 19;
        opaqueState = i % 128;
        int i2 = i % 2;
        resetStatusAndOpenHome();
        if (i2 != 0) {
            int i3 = 66 / 0;
        }
        int i4 = opaqueState + 31;
        opaqueCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onEventUpdated() {
        int i = opaqueState + 71;
        opaqueCounter = i % 128;
        resetModeAndOpenHome();
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = opaqueState + 59;
        opaqueCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 85 / 0;
        }
    }

    /**
     * Fragments and titles are added in pairs, so the two lists stay index-aligned: tab 0 is
     * status and tab 1 is transfer. A new adapter is built on each call.
     */
    private void setupViewPager(ViewPager from) {
        PairListAdapter listItemAdapter = new PairListAdapter(getSupportFragmentManager());
        WalletSummaryFragment walletStatusFragment = this.statusFragment;
        String string = getString(R.string.status);
        listItemAdapter.fragments.add(walletStatusFragment);
        listItemAdapter.titles.add(string);
        WalletTransferFragment walletTransferFragment = this.transferFragment;
        String string2 = getString(R.string.wallet_transfer);
        listItemAdapter.fragments.add(walletTransferFragment);
        listItemAdapter.titles.add(string2);
        from.setAdapter(listItemAdapter);
        int i = opaqueState + 53;
        opaqueCounter = i % 128;
    }

    /**
     * Asks for transactions between the two given dates. The code 803 reply goes to the listener
     * passed in rather than to this activity's onResponse, unless that listener is this activity.
     * The static instance is the context, so onCreate must already have run. showProgress runs on
     * both paths.
     */
    public final void requestTransactions(String str, String str2, ResponseListener responseListener) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.accumulate("provider_id", AppPreferences.getProviderId());
            jSONObject2.accumulate("token", AppPreferences.getToken());
            jSONObject2.accumulate("start_date", str);
            jSONObject2.accumulate("end_date", str2);
            new RemoteRequest(instance, decode(getPackageName().length() + 24, new char[]{}).intern(), jSONObject2, 803, responseListener, "POST");
        } catch (JSONException e) {
            WalletActivity activity = instance;
            getResources().getString(R.string.server_error);
            CurrencyUtils.showProgress(activity);
            return;
        }
        int i = opaqueState + 57;
        opaqueCounter = i % 128;
        WalletActivity activity = instance;
        getResources().getString(R.string.server_error);
        CurrencyUtils.showProgress(activity);
    }

    // decodes a string stored as encrypted char pairs
    private static String decode(int i, char[] cArr) {
        // Each pair of chars goes through 16 rounds that use the four teaKey chars and a running
        // sum that drops by a fixed step each round; then only the first i chars are kept. The
        // input length must be even, since each step reads index+1, and i must not be negative.
        // DecodeState.index is shared, so the lock makes concurrent calls take turns. Example:
        // four input chars with i of 3 give the first three decoded chars, and an empty array
        // gives an empty string.
        String str;
        synchronized (DecodeState.lock) {
            char[] cArr3 = new char[cArr.length];
            DecodeState.index = 0;
            char[] cArr2 = new char[2];
            while (DecodeState.index < cArr.length) {
                cArr2[0] = cArr[DecodeState.index];
                cArr2[1] = cArr[DecodeState.index + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    cArr2[1] = (char) (cArr2[1] - ((((cArr2[0] << 4) + teaKey0) ^ (cArr2[0] + i3)) ^ ((cArr2[0] >>> 5) + teaKey1)));
                    cArr2[0] = (char) (cArr2[0] - ((((cArr2[1] << 4) + teaKey2) ^ (cArr2[1] + i3)) ^ ((cArr2[1] >>> 5) + teaKey3)));
                    i3 -= 40503;
                }
                cArr3[DecodeState.index] = cArr2[0];
                cArr3[DecodeState.index + 1] = cArr2[1];
                DecodeState.index += 2;
            }
            str = new String(cArr3, 0, Math.min(i, cArr3.length));
        }
        return str;
    }

    @Override
    protected final boolean isScreenReady() {
        int i = opaqueCounter + 61;
        opaqueState = i % 128;
        return i % 2 != 0;
    }

    @Override
    public final void onEventFinished() {
        // Only the shared counter changes here; no view or request is touched.
        int i = opaqueCounter + 109;
        opaqueState = i % 128;
    }
}
