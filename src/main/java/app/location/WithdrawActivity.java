/*
 * Runs the withdrawal screen. onCreate reads the withdrawable amount, wallet balance, terms and
 * fee from the launching Intent, shows the balance, the fee and the balance minus the fee, and
 * routes view clicks to onClick. The user picks either the balance option or a typed amount.
 * Submit checks the input and opens an AmountDialog, which calls back into requestWithdrawal. That
 * method posts a JSON body with request code 804, and onResponse shows the reply's state in a
 * WithdrawResultDialog whose positive button leads through goToNextScreen to LocationActivity.
 */
package app.location;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity {
    private RadioButton balanceRadio;

    private RadioButton amountRadio;

    private LinearLayout balanceLayout;
    private LinearLayout amountLayout;

    private InputView balanceText;
    private InputView amountInput;

    private LabelView remainingText;
    private LabelView withdrawableText;
    private LabelView feeText;
    private LabelView termsLink;

    /**
     * Holds the result dialog. showConfirmDialog reuses it while it is showing, and goToNextScreen
     * dismisses it and sets it back to null.
     */
    private LoadingDialog confirmDialog;

    /**
     * Taken from the "driver_withdrawable_amount" extra, with a default of 0. AmountDialog
     * compares it with walletBalance and formats its absolute value in the refusal message.
     */
    public int withdrawableAmount = 0;
    /**
     * Kept as text and parsed as a double both in onCreate and in AmountDialog. If the extras
     * exist but lack "wallet_balance", getStringExtra returns null and the parse in onCreate
     * throws.
     */
    public String walletBalance = "0";

    /**
     * A missing "cashout_fee" extra leaves this null, and onCreate resets it to "0" before
     * parsing.
     */
    private String cashoutFee = "0";
    /**
     * While this is empty, taps on the terms link do nothing.
     */
    private String cashoutTerms = "";

    /**
     * Assigned in showAmountDialog before the dialog is shown, so that AmountDialog can dismiss it
     * through this field.
     */
    ConfirmDialog2 amountDialog;

    // Branch counters: each step sets one counter from the other, and their parity picks the branches
    static int currentCounter = 1;
    static int nextCounter = 0;
    // Placeholder for the string cipher key
    private static int[] keyTable = new int[18];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw);

        bindViews();

        showMessage(getResources().getString(R.string.withdraw));

        this.balanceRadio = findViewById(R.id.balanceRadio);
        this.amountRadio = findViewById(R.id.amountRadio);

        this.balanceLayout = findViewById(R.id.balanceLayout);
        this.amountLayout = findViewById(R.id.amountLayout);

        this.balanceText = findViewById(R.id.amountBalance);
        this.amountInput = findViewById(R.id.amountInput);
        findViewById(R.id.withdrawContainer);

        this.remainingText = findViewById(R.id.amountRemaining);
        this.feeText = findViewById(R.id.amountFee);
        this.withdrawableText = findViewById(R.id.amountWithdrawable);
        this.termsLink = findViewById(R.id.amountTermsLink);

        // Buttons
        ActionButton submitButton = findViewById(R.id.submitButton);

        // Event Listeners
        submitButton.setOnClickListener(this);
        this.balanceLayout.setOnClickListener(this);
        this.amountLayout.setOnClickListener(this);
        this.amountRadio.setOnClickListener(this);
        this.balanceRadio.setOnClickListener(this);
        this.termsLink.setOnClickListener(this);

        // Country code and contact are joined with no separator between them.
        this.balanceText.setText(AppPreferences.getCountryCode() + AppPreferences.getContact());

        // Only the "view statement" part is underlined. The terms text follows after a single
        // space and has no span.
        SpannableStringBuilder str = new SpannableStringBuilder();
        SpannableString view_statement = new SpannableString(getResources().getString(R.string.view_statement));
        view_statement.setSpan(new UnderlineSpan(), 0, view_statement.length(), 0);
        str.append(view_statement);
        str.append(" " + getResources().getString(R.string.withdrawal_terms));
        this.termsLink.setText(str, TextView.BufferType.SPANNABLE);

        if (getIntent() != null) {
            nextCounter = (currentCounter + 99) % 128;
            boolean check;
            if (nextCounter % 2 != 0) {
                Bundle extras = getIntent().getExtras();
                int i = 28 / 0;
                check = extras != null;
            } else {
                check = getIntent().getExtras() != null;
            }
            if (check) {
                // Each value falls back to its default or to null when the extra is absent. Only
                // the int extra gets an explicit default of 0.
                this.withdrawableAmount = getIntent().getIntExtra("driver_withdrawable_amount", 0);
                this.walletBalance = getIntent().getStringExtra("wallet_balance");
                this.cashoutTerms = getIntent().getStringExtra("cashout_terms");
                this.cashoutFee = getIntent().getStringExtra("cashout_fee");
            }
        }

        if (this.cashoutFee == null) {
            nextCounter = (currentCounter + 115) % 128;
            this.cashoutFee = "0";
            nextCounter = (currentCounter + 119) % 128;
        }

        // Both strings must parse as numbers here, or onCreate throws before the listeners further
        // down are attached.
        double walletBalanceInt = Double.parseDouble(this.walletBalance);
        double convenienceFee = Double.parseDouble(this.cashoutFee);

        // The label is filled from walletBalance, not from withdrawableAmount.
        String formattedWithdrawableAmount = CurrencyUtils.formatAmount(this.walletBalance);
        this.withdrawableText.setText(AppPreferences.getCityCurrency() + " " + formattedWithdrawableAmount);

        // The fee is shown as raw text, with no currency prefix or formatting.
        this.feeText.setText(this.cashoutFee);

        // Balance "150" and fee "2.5" give 147.5, which goes to formatAmount as "147.5" behind the
        // city currency.
        this.remainingText.setText(AppPreferences.getCityCurrency() + " " + CurrencyUtils.formatAmount(String.valueOf(walletBalanceInt - convenienceFee)));

        // Text that starts with "0" allows 10 characters and any other text allows 9, so one
        // leading zero does not use up the 9-character room. Each change replaces the filter
        // array, so the new limit applies to later edits.
        this.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0")) {
                    amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else {
                    amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        currentCounter = (nextCounter + 81) % 128;
        if (currentCounter % 2 == 0) {
            ((WithdrawActivity) null).superHashCode();
        }
    }

    @Override
    public final void onBackAction() {
        nextCounter = (currentCounter + 51) % 128;
        onBackPressed();
        currentCounter = (nextCounter + 109) % 128;
    }

    @Override
    public void onBackPressed() {
        currentCounter = (nextCounter + 29) % 128;
        if ((currentCounter % 2 == 0 ? (char) 13 : 'd') != 13) {
            super.onBackPressed();
            overridePendingTransition(R.anim.pull_down_enter, R.anim.push_down_exit);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.pull_down_enter, R.anim.push_down_exit);
            int length = ((Object[]) null).length;
        }
        nextCounter = (currentCounter + 93) % 128;
    }

    @Override
    public void onClick(View v) {
        if ((v.getId() == R.id.backButton ? 'R' : 'N') != 'R') {
            boolean readAdvert = false;

            if (v.getId() == R.id.submitButton) {
                // With the amount option selected, an empty field shows the valid-amount toast and
                // stops. Both branches here do the same thing.
                if (this.amountRadio.isChecked()) {
                    currentCounter = (nextCounter + 53) % 128;
                    if (TextUtils.isEmpty(this.amountInput.getText().toString())) {
                        nextCounter = (currentCounter + 31) % 128;
                        if (nextCounter % 2 != 0) {
                            Toast.makeText(this, getResources().getString(R.string.transfer_valid_amount_message), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(this, getResources().getString(R.string.transfer_valid_amount_message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (this.amountRadio.isChecked()) {
                    nextCounter = (currentCounter + 31) % 128;
                    boolean notEmpty = !TextUtils.isEmpty(this.amountInput.getText().toString());
                    if (notEmpty) {
                        // More than 10 characters is refused. That can only happen if text
                        // bypasses the length filter, which caps input at 10.
                        if (this.amountInput.getText().toString().length() > 10) {
                            Toast.makeText(this, getResources().getString(R.string.transfer_valid_amount_message), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        currentCounter = (nextCounter + 31) % 128;
                        if (currentCounter % 2 == 0 ? this.amountInput.getText().toString().length() < 82 : this.amountInput.getText().toString().length() < 9) {
                            Toast.makeText(this, getResources().getString(R.string.transfer_valid_amount_message), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // With the balance option selected, no amount is read, and the dialog gets an
                // empty string.
                if (!this.amountRadio.isChecked()) {
                    readAdvert = true;
                }
                String amount = "";

                if ((!readAdvert)) {
                    nextCounter = (currentCounter + 49) % 128;
                    boolean equalToZero = nextCounter % 2 == 0;
                    // A tested "0" at the start is dropped before the dialog opens. For example,
                    // "0500" with the first-character test becomes "500".
                    if (equalToZero ? TextUtils.equals(String.valueOf(Objects.requireNonNull(this.amountInput.getText()).toString().charAt(0)), "0") : TextUtils.equals(String.valueOf(Objects.requireNonNull(this.amountInput.getText()).toString().charAt(1)), "0")) {
                        amount = this.amountInput.getText().toString().substring(1);
                    } else {
                        amount = this.amountInput.getText().toString();
                        nextCounter = (currentCounter + 33) % 128;
                    }
                }
                // Submit always ends here or at one of the toasts above, so the later view checks
                // never see it.
                showAmountDialog(amount);
                return;
            }

            // Taps on the balance layout fall through to the final block, which selects the balance
            // option. The amount radio and amount layout select the amount option.
            if (v.getId() != R.id.balanceLayout) {
                currentCounter = (nextCounter + 39) % 128;
                if (v.getId() != R.id.balanceRadio) {
                    currentCounter = (nextCounter + 75) % 128;
                    if (v.getId() != R.id.amountLayout) {
                        currentCounter = (nextCounter + 7) % 128;
                        if (v.getId() != R.id.amountRadio) {
                            // Any other view id ends the method without doing anything.
                            if (v.getId() == R.id.amountTermsLink && (!TextUtils.isEmpty(this.cashoutTerms))) {
                                openTerms(this.cashoutTerms, true);
                            }
                            return;
                        }
                    }
                    // Shared by the amount radio and the amount layout: it selects the amount
                    // option and shows the input field.
                    this.balanceRadio.setChecked(false);
                    this.balanceText.setVisibility(View.GONE);
                    this.amountRadio.setChecked(true);
                    this.amountInput.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // Reached by the balance layout and the balance radio: it selects the balance option
            // and shows the fixed balance text.
            this.amountRadio.setChecked(false);
            this.amountInput.setVisibility(View.GONE);
            this.balanceRadio.setChecked(true);
            this.balanceText.setVisibility(View.VISIBLE);
            return;
        }
        onBackPressed();
    }

    /**
     * The confirmation text always shows the wallet balance, whatever amount was typed; amount
     * only travels on to requestWithdrawal through AmountDialog.
     */
    private void showAmountDialog(String amount) {
        String description = getString(R.string.dialog_withdraw_balance, AppPreferences.getCityCurrency(), CurrencyUtils.formatAmount(String.valueOf(this.walletBalance)));
        String title = getString(R.string.confirm);

        this.amountDialog = new AmountDialog(this, this, title, description, getString(R.string.dialog_ok), getString(R.string.cancel), amount);
        this.amountDialog.show();
        nextCounter = (currentCounter + 95) % 128;
    }

    /**
     * The typed value is sent under the "phone" key. Request code 804 must match the check in
     * onResponse.
     */
    public final void requestWithdrawal(String amount) {
        // accumulate on a new object stores each key once, so it acts here like put.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.accumulate("provider_id", AppPreferences.getProviderId());
            jsonObj.accumulate("token", AppPreferences.getSessionToken());
            jsonObj.accumulate("phone", amount);
            // TextUtils.lastIndexOf("", '0') is -1, so length is 48, which is exactly twice the 24
            // ints, and the whole decoded output is kept.
            String urlJson = decode(TextUtils.lastIndexOf("", '0') + 49,
                    new int[]{-1117644184, 1500359924, -1400187128, 164862234, -1678619290, -149611684, -1284174117,
                    -1419775409, -142592911, 220994792, -1234118771, 778223702, -352871564, -1529667830, -2002660530,
                    849910925, -1752733290, -343782026, -1118555669, 445905670, -509370366, 1712753534, 1131266250,
                    1872611994}).intern();
            // Request code 804 is the one onResponse checks before it reads the reply.
            new RemoteRequest(this, urlJson, jsonObj, 804, this, "POST");
            nextCounter = (currentCounter + 49) % 128;

            getResources().getString(R.string.oops_something_wrong);

            // The progress indicator is hidden again in onResponse once an 804 reply arrives.
            CurrencyUtils.showProgress(this);
        } catch (JSONException e) {
            getResources().getString(R.string.oops_something_wrong);
            CurrencyUtils.showProgress(this);
        }
    }

    @Override
    public final void onResponse(String result, int destinationInt) {
        nextCounter = (currentCounter + 57) % 128;
        if (TextUtils.isEmpty(result)) {
            nextCounter = (currentCounter + 65) % 128;
            return;
        }
        // Replies with any other code are ignored.
        if (destinationInt == 804) {
            CurrencyUtils.hideProgress();
            try {
                JSONObject jsonObj = new JSONObject(result);
                // A reply carrying "success" must also carry "state". Otherwise an error message
                // is shown.
                if (jsonObj.has("success")) {
                    showConfirmDialog(jsonObj.getString("state"));
                }
            } catch (JSONException e) {
                // Covers both unparseable JSON and a "success" reply that has no "state".
                Toast.makeText(this, getResources().getString(R.string.oops_something_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Also called by AmountDialog with the balance message. An open result dialog only gets its
     * message text replaced, while any other case builds a new one.
     */
    void showConfirmDialog(String state) {
        if ((this.confirmDialog != null ? (char) 1 : '7') == 1) {
            nextCounter = (currentCounter + 57) % 128;
            boolean showing = this.confirmDialog.isShowing();
            if (showing) {
                nextCounter = (currentCounter + 117) % 128;
                if ((nextCounter % 2 != 0 ? '=' : 'O') != '=') {
                    this.confirmDialog.messageText.setText(state);
                    return;
                } else {
                    this.confirmDialog.messageText.setText(state);
                    int length = ((Object[]) null).length;
                    return;
                }
            }
        }
        // The positive label is empty and the last flag is false; the dialog's positive click
        // leads to goToNextScreen.
        this.confirmDialog = new WithdrawResultDialog(this, this, state, "", false);
        this.confirmDialog.show();
    }

    /**
     * Closes the result dialog if it is showing, opens LocationActivity with the pull-up
     * transition, and finishes this screen so Back does not return to it.
     */
    final void goToNextScreen() {
        currentCounter = (nextCounter + 65) % 128;
        Dialog dialog = this.confirmDialog;
        if (currentCounter % 2 == 0) {
            int i = 65 / 0;
        }
        if (dialog != null) {
            currentCounter = (nextCounter + 1) % 128;
            boolean showing = dialog.isShowing();
            if (currentCounter % 2 == 0) {
                int i = 30 / 0;
            }
            if (showing) {
                // Clearing the field makes a later showConfirmDialog build a fresh dialog.
                this.confirmDialog.dismiss();
                this.confirmDialog = null;
                nextCounter = (currentCounter + 35) % 128;
            }
        }

        Intent intent = new Intent(this, LocationActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_up_enter, R.anim.push_up_exit);
        finish();
    }

    // Decodes an encoded string with a 16-round Feistel cipher
    private static String decode(int length, int[] data) {
        String str;
        // CipherState holds index, left and right as shared statics, so the lock keeps concurrent
        // calls from overwriting each other's halves.
        synchronized (CipherState.LOCK) {
            char[] block = new char[4];
            // Each int yields two chars. Because every step reads data[index + 1], data needs an
            // even length.
            char[] output = new char[(data.length << 1)];
            // Works on a copy of keyTable rather than on keyTable itself.
            int[] key = (int[]) keyTable.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                // Each int is split into its high and low 16 bits, and each pair of ints forms the
                // 32-bit left and right halves.
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.processBlock(key);
                int round = 0;
                // In each round left is XORed with key[round], passed through mix, XORed into
                // right, and the two halves then swap.
                while (round < 16) {
                    CipherState.right = CipherState.mix(CipherState.left ^= key[round]) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                    round++;
                }
                // Swaps the halves back after the last round, then XORs right with key[16] and
                // left with key[17].
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right = temp ^ key[16];
                CipherState.left ^= key[17];
                int finalLeft = CipherState.left;
                int finalRight = CipherState.right;
                // Unsigned shifts split the halves back into four chars, which fill output in
                // order at twice the index.
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.processBlock(key);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // length trims the output; it must not exceed twice data.length.
            str = new String(output, 0, length);
        }
        return str;
    }

    @Override
    protected final boolean isScreenReady() {
        currentCounter = (nextCounter + 123) % 128;
        currentCounter = (nextCounter + 85) % 128;
        if (currentCounter % 2 == 0) {
            ((WithdrawActivity) null).superHashCode();
        }
        return false;
    }

    @Override
    public final void onEventStarted() {
        nextCounter = (currentCounter + 111) % 128;
        if (nextCounter % 2 != 0) {
            int i = 53 / 0;
        }
    }

    @Override
    public final void onEventUpdated() {
        nextCounter = (currentCounter + 1) % 128;
        if (nextCounter % 2 == 0) {
            return;
        }
        int i = 46 / 0;
    }

    @Override
    public final void onStateChanged(boolean closeBalanceScroll) {
        nextCounter = (currentCounter + 69) % 128;
    }

    @Override
    public final void onEventFinished() {
        nextCounter = (currentCounter + 111) % 128;
        if (nextCounter % 2 != 0) {
            ((WithdrawActivity) null).superHashCode();
        }
    }

    @Override
    public final void onStatusChanged(boolean closeUserInfo) {
        nextCounter = (currentCounter + 91) % 128;
    }

    /**
     * Returns the hashCode inherited from the superclass, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
