/*
 * Two-button dialog for the location notice. Confirm closes the activity's permission dialog and
 * records the notice as shown, while cancel opens the app-permission editor for this package.
 */
package app.location;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

final class LocationActivity$15  extends ConfirmDialog2  {

    private LocationActivity activity;
    private Context context;

    LocationActivity$15(LocationActivity activity, Context context, String str, String str2, String str3, String str4, Context context2)  {
        super(context, str, str2, str3, str4, false);
        this.activity = activity;
        this.context = context2;
    }

    @Override
    public final void onConfirmClick() {
        LocationActivity.getPermissionDialog(this.activity).dismiss();
        AppPreferences.setIsLocationMsgShown();
    }

    @Override
    public final void onCancelClick() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", this.context.getPackageName());
        // Where no activity handles that action, the exception is swallowed and the click does
        // nothing.
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
