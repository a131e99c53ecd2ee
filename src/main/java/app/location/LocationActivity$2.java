/*
 * Confirm dialog that hides the activity's dialogs, then either starts a settings screen for a
 * result or finishes the activity together with those below it that share its affinity.
 */
package app.location;

import android.content.Context;

final class LocationActivity$2 extends ConfirmDialog4 {

    private LocationActivity activity;
    private int requestCode;

    LocationActivity$2(LocationActivity locationActivity, Context context, String str, String str2, String str3, int i) {
        super(context, str, str2, str3);
        this.activity = locationActivity;
        // Fixed at 2; the settings screen's result comes back to the activity under this request
        // code.
        requestCode = 2;
    }

    @Override
    public final void onPositive() {
        LocationActivity.hideDialogs(this.activity);
        LocationActivity locationActivity = this.activity;
        locationActivity.startActivityForResult(locationActivity.createSettingsIntent(), requestCode);
    }

    @Override
    public final void onNegative() {
        LocationActivity.hideDialogs(this.activity);
        activity.finishAffinity();
    }
}
