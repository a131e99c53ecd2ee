/*
 * Recharge prompt for WalletActivity that collects a PIN and an amount and passes them to the
 * activity's requestRecharge. The entered text goes straight into the activity's pin and amount
 * fields before any check. The checks then run in order: empty PIN, empty amount, PIN length. The
 * primary action abandons the recharge, clears those fields and opens LocationActivity.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.renlaro.driver.R;

final class PinDialog extends PinEntryDialog {
    private WalletActivity walletActivity;

    PinDialog(WalletActivity walletActivity2, Context context, String str, String str2, String str3, String str4, String str5) {
        super(context, str, str2, str3, str4, str5);
        this.walletActivity = walletActivity2;
    }

    @Override
    public final void onSubmit(EditText editText, EditText editText2) {
        // Both values are stored as typed, even when a check below fails, so the activity keeps
        // the last attempt until resetState or the next submit.
        this.walletActivity.pin = editText.getText().toString();
        this.walletActivity.amount = editText2.getText().toString();
        if (TextUtils.isEmpty(this.walletActivity.pin)) {
            CurrencyUtils.showMessage(this.walletActivity.getString(R.string.enter_pin), this.walletActivity);
            editText.requestFocus();
        } else if (TextUtils.isEmpty(this.walletActivity.amount)) {
            CurrencyUtils.showMessage(this.walletActivity.getString(R.string.amount_less), this.walletActivity);
            editText2.requestFocus();
        } else if (!TextUtils.isEmpty(this.walletActivity.pin)) {
            // The length test uses the trimmed text, so " 12 " counts as 2 and is rejected;
            // exactly four characters are required.
            if (editText.getText().toString().trim().length() != 4) {
                CurrencyUtils.showMessage(this.walletActivity.getString(R.string.enter_pin), this.walletActivity);
                editText.requestFocus();
                return;
            }
            // Dismisses through the activity's pinDialog reference, which showPinDialog set to
            // this instance, before the request is sent.
            this.walletActivity.pinDialog.dismiss();
            WalletActivity walletActivity2 = this.walletActivity;
            walletActivity2.requestRecharge(walletActivity2.amount, this.walletActivity.pin);
        }
    }

    /**
     * Dismisses first, then clears pin and amount and opens LocationActivity with a slide
     * animation; the wallet activity is not finished here.
     */
    @Override
    public final void onPrimaryClick() {
        dismiss();
        this.walletActivity.resetState();
        this.walletActivity.startActivity(new Intent(this.walletActivity, LocationActivity.class));
        this.walletActivity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public final void onCancel() {
        dismiss();
    }
}
