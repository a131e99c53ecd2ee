/*
 * Camera-permission settings dialog: its OK action first dismisses itself through the scanning
 * activity, then either opens this app's system details screen or has the activity recheck the
 * camera permission.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class PermissionSettingsDialog extends PermissionDialog {
    private Activity activity;
    private boolean showSettingsButton;
    private VoucherScanActivity voucherScanActivity;

    PermissionSettingsDialog(VoucherScanActivity voucherScanActivity, Context context, String message, String title, String buttonText, boolean showSettings, Activity activity) {
        super(context, message, title, buttonText);
        this.voucherScanActivity = voucherScanActivity;
        this.showSettingsButton = true;
        this.activity = activity;
    }

    @Override
    public final void onOk() {
        this.voucherScanActivity.dismissPermissionDialog();
        if (this.showSettingsButton) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            // Request code 3000 is what VoucherScanActivity.onActivityResult matches, so returning
            // from the settings screen runs checkCameraPermission again.
            this.activity.startActivityForResult(intent, 3000);
            return;
        }
        // hideLoadingDialogOnce only calls checkCameraPermission on the activity.
        VoucherScanActivity.hideLoadingDialogOnce(this.voucherScanActivity);
    }
}
