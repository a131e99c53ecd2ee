/*
 * Dialog whose confirm button opens the app's settings through the activity; cancel does nothing,
 * and neither override calls dismiss.
 */
package app.location;

import android.content.Context;

final class LocationActivity$5 extends ConfirmDialog2 {

    private LocationActivity activity;

    LocationActivity$5(LocationActivity locationActivity, Context context, String str, String str2, String str3, String str4) {
        super(context, str, str2, str3, str4, false);
        this.activity = locationActivity;
    }

    @Override
    public final void onConfirmClick() {
        LocationActivity.openAppSettings(this.activity);
    }

    @Override
    public final void onCancelClick() {
    }
}
