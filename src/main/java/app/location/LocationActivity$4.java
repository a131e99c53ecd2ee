package app.location;

import android.content.Context;

final class LocationActivity$4 extends ConfirmDialog2 {

    private LocationActivity activity;

    LocationActivity$4(LocationActivity locationActivity, Context context, String str, String str2, String str3, String str4) {
        super(context, str, str2, str3, str4, false);
        this.activity = locationActivity;
    }

    @Override
    public final void onPositive() {
        // Both buttons dismiss the dialog; only positive then passes the activity as its own
        // callback to handle.
        LocationActivity.getDialog(this.activity).dismiss();
        uPreference uPreference = this.activity;
        uPreference.handle((LocationRequestCallback) uPreference);
    }

    @Override
    public final void onNegative() {
        LocationActivity.getDialog(this.activity).dismiss();
    }
}
