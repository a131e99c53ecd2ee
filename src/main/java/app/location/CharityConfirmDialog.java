/*
 * Confirmation dialog for a donation: confirming dismisses the activity's stored dialog and then
 * sends the donation with the activity's typed points and chosen phone, while cancelling only
 * dismisses it.
 */
package app.location;

import android.content.Context;

final class CharityConfirmDialog extends ConfirmDialog2 {
    private CharityListActivity activity;
    CharityConfirmDialog(CharityListActivity activity, Context context, String title, String message, String yesButton, String noButton){
        super(context, title, message, yesButton, noButton, false);
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        activity.confirmDialog.dismiss();
        activity.donate(activity.pointsText, activity.selectedPhone);
    }

    @Override
    public final void onCancelClick() {
        activity.confirmDialog.dismiss();
    }
}
