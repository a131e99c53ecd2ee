/*
 * Confirm dialog in which both buttons dismiss the activity's dialog, and only confirm goes on to
 * call handle with the activity as the location consumer.
 */
package app.location;

import android.content.Context;

final class LocationActivity$4 extends ConfirmDialog2 {

    private LocationActivity activity;

    LocationActivity$4(LocationActivity locationActivity, Context context, String str, String str2, String str3, String str4) {
        super(context, str, str2, str3, str4, false);
        this.activity = locationActivity;
    }

    @Override
    public final void onConfirmClick() {
        LocationActivity.getDialog(this.activity).dismiss();
        LocationActivity uPreference = this.activity;
        uPreference.handle((LocationTracker2.LocationConsumer) uPreference);
    }

    @Override
    public final void onCancelClick() {
        LocationActivity.getDialog(this.activity).dismiss();
    }
}
