/*
 * Dialog opened by SignUpActivity.showCameraRationale. The positive button closes it and opens the
 * app settings screen, which reports back to the activity's onActivityResult under requestCode 3.
 * The negative button closes it and calls finishAffinity on the activity.
 */
package app.location;

import android.content.Context;

final class SignUpActivity$5 extends ConfirmDialog4 {
    private SignUpActivity activity;
    private int requestCode = 3;

    SignUpActivity$5 (SignUpActivity signUpActivity, Context context, String str, String str2, String str3, int i) {
        super(context, str, str2, str3);
        this.activity = signUpActivity;
    }

    @Override
    public final void onPositive() {
        SignUpActivity.dismissConfirmDialogOf(this.activity);
        SignUpActivity signUpActivity = this.activity;
        signUpActivity.startActivityForResult(signUpActivity.createAppSettingsIntent(), this.requestCode);
    }

    @Override
    public final void onNegative() {
        SignUpActivity.dismissConfirmDialogOf(this.activity);
        this.activity.finishAffinity();
    }
}
