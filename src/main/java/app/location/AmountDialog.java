/*
 * Confirms a withdrawal in a dialog: onConfirmClick compares the activity's wallet balance with
 * its withdrawable amount, then either requests the withdrawal with the stored value or shows a
 * message naming the withdrawable amount.
 */
package app.location;

import android.content.Context;

final class AmountDialog extends ConfirmDialog2 {
    private WithdrawActivity activity;
    /**
     * Value handed to requestWithdrawal on confirm; showAmountDialog passes the typed amount, or
     * an empty string for the balance option.
     */
    private String phone;

    AmountDialog(WithdrawActivity activity, Context context, String title, String description, String positive, String negative, String phone) {
        super(context, title, description, positive, negative, false);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onConfirmClick() {
        // walletBalance is parsed on every click. For example, "150.5" against 100 gives 150.5 >=
        // 100.0, so the request is sent.
        if (Double.parseDouble(this.activity.walletBalance) >= ((double) this.activity.withdrawableAmount)) {
            this.activity.amountDialog.dismiss();
            this.activity.requestWithdrawal(phone);
            return;
        }

        this.activity.amountDialog.dismiss();
        activity.showConfirmDialog(activity.getResources().getString(R.string.withdraw_more_than_balance,
                        AppPreferences.getCityCurrency(),
                        CurrencyUtils.formatAmount(String.valueOf(Math.abs(this.activity.withdrawableAmount)))));
    }

    @Override
    public void onCancelClick() {
        activity.amountDialog.dismiss();
    }
}
