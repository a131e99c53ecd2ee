/*
 * Permission explanation dialog opened by SignUpActivity.showPermissionRationale. Its positive
 * button repeats the camera-and-storage request under code 3, and the answer returns to
 * SignUpActivity.onRequestPermissionsResult. Both buttons close the dialog through the activity's
 * static bridge.
 */
package app.location;

import android.content.Context;

import androidx.core.app.ActivityCompat;

final class SignUpActivity$4 extends ConfirmDialog4 {
    private SignUpActivity activity;

    SignUpActivity$4 (SignUpActivity signUpActivity, Context context, String str, String str2, String str3) {
        super(context, str, str2, str3);
        this.activity = signUpActivity;
    }

    @Override
    public final void onPositive() {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 3);
        SignUpActivity.dismissConfirmDialogOf(this.activity);
    }

    @Override
    public final void onNegative() {
        SignUpActivity.dismissConfirmDialogOf(this.activity);
    }
}
