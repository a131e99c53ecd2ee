/*
 * Shows the withdrawal reply's state text. Its positive button calls goToNextScreen on the
 * activity, and its negative button does nothing.
 */
package app.location;

import android.content.Context;

final class WithdrawResultDialog extends LoadingDialog {
    private WithdrawActivity activity;

    WithdrawResultDialog(WithdrawActivity activity, Context context, String description, String positive, Boolean negative) {
        super(context, description, positive, negative, false);
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.goToNextScreen();
    }

    @Override
    public void onNegativeClick() {
    }
}
