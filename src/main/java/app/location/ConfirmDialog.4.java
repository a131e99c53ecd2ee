package app.location;

import android.content.Context;

/**
 * This dialog shows the voucher response. Cancelling it dismisses the dialog through the activity.
 */
final class ConfirmDialog extends LoadingDialog {
    private VoucherScanActivity voucherScanActivity;

    ConfirmDialog(VoucherScanActivity voucherScanActivity, Context context, String infoMessage, String errorMessage, Boolean showCancelButton) {
        super(context, infoMessage, errorMessage, showCancelButton, false);
        this.voucherScanActivity = voucherScanActivity;
    }

    @Override
    public final void onCancel() {
        // Dismisses the response dialog and clears the activity's reference to it.
        VoucherScanActivity.closeMessage(this.voucherScanActivity);
    }

    @Override
    public final void onConfirm() {

    }
}
