package app.location;

import android.content.Context;

/**
 * This dialog shows the voucher response. Its OK button dismisses the dialog through the activity.
 */
final class VoucherResultDialog extends LoadingDialog {
    private VoucherScanActivity voucherScanActivity;

    VoucherResultDialog(VoucherScanActivity voucherScanActivity, Context context, String infoMessage, String errorMessage, Boolean showCancelButton) {
        super(context, infoMessage, errorMessage, showCancelButton, false);
        this.voucherScanActivity = voucherScanActivity;
    }

    @Override
    public final void onPositiveClick() {
        // Dismisses the response dialog and clears the activity's reference to it.
        VoucherScanActivity.closeMessage(this.voucherScanActivity);
    }

    @Override
    public final void onNegativeClick() {

    }
}
