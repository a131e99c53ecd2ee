/*
 * Loading dialog whose positive button triggers the activity's retry; the negative button does
 * nothing here.
 */
package app.location;

import android.content.Context;

final class LocationActivity$9 extends LoadingDialog {

    private LocationActivity activity;

    LocationActivity$9(LocationActivity locationActivity, Context context, String str, String str2, Boolean bool) {
        super(context, str, str2, bool, false);
        this.activity = locationActivity;
    }

    @Override
    public final void onPositiveClick() {
        LocationActivity.onRetry(this.activity);
    }

    @Override
    public final void onNegativeClick() {
    }
}
