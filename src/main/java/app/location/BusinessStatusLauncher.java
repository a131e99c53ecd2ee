/*
 * Dialog for the host LocationActivity: the negative button does nothing, while the positive one
 * calls a static accessor on the host, then starts LandingActivity with a custom transition.
 */
package app.location;

import android.content.Context;
import android.content.Intent;

final class BusinessStatusLauncher extends LoadingDialog {
    private LocationActivity owner;

    @Override
    public final void onNegativeClick() {
    }

    BusinessStatusLauncher(LocationActivity hostActivity, Context context, String title, String message, Boolean cancelable) {
        super(context, title, message, cancelable, false);
        this.owner = hostActivity;
    }

    @Override
    public final void onPositiveClick() {
        LocationActivity.access$3200(this.owner);
        Intent intent = new Intent(this.owner, LandingActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
        // Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        this.owner.startActivity(intent);
        this.owner.overridePendingTransition(2130772009, 2130772013);
    }
}
