/*
 * Confirmation step of a wallet transfer, bound to one WalletActivity. Confirming dismisses that
 * activity's confirmDialog and sends a transfer using the amount and recipient phone already
 * stored on the activity; cancelling only dismisses.
 */
package app.location;

import android.content.Context;

final class CancelDialog extends ConfirmDialog2 {
    private WalletActivity walletActivity;

    CancelDialog(WalletActivity walletActivity2, Context context, String str, String str2, String str3, String str4) {
        super(context, str, str2, str3, str4, false);
        this.walletActivity = walletActivity2;
    }

    @Override
    public final void onConfirmClick() {
        this.walletActivity.confirmDialog.dismiss();
        WalletActivity walletActivity2 = this.walletActivity;
        walletActivity2.requestTransfer(walletActivity2.amount, this.walletActivity.recipientPhone);
    }

    @Override
    public final void onCancelClick() {
        this.walletActivity.confirmDialog.dismiss();
    }
}
