/*
 * Confirmation dialog whose confirm action closes itself and asks the owning location permission
 * screen to start a fixed activity by explicit component name. Its negative action does nothing.
 */
package app.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

final class AutoStartDialog extends ConfirmDialog4 {
    /**
     * The screen given at construction, used only to launch the activity on confirm.
     */
    private final LocationPermissionScreen requestLocationPermissionDialog;

    @Override
    public final void onNegative() {
    }

    AutoStartDialog(LocationPermissionScreen screen, Context context, String title, String message, String confirmText) {
        super(context, title, message, confirmText);
        this.requestLocationPermissionDialog = screen;
    }

    // Opens the MIUI autostart management screen.
    @Override
    public final void onPositive() {
        // The dialog is dismissed first, so it is gone before the new activity appears.
        dismiss();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        this.requestLocationPermissionDialog.startActivity(intent);
    }
}
