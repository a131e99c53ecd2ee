package app.location;

import android.app.Activity;
import android.content.Context;

final class ErrorDialog extends ConfirmDialog2 {
    private BaseActivity outer;
    private Activity activity;

    ErrorDialog(BaseActivity owner, Context context, String title, String message, String positiveLabel, String negativeLabel, Activity activity) {
        // The sixth argument, false, goes to ConfirmDialog2 unchanged.
        super(context, title, message, positiveLabel, negativeLabel, false);
        this.outer = owner;
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        // Dismisses the owner's dialog first so it isn't left showing as the task closes.
        BaseActivity.getErrorDialog(this.outer).dismiss();
        // Closes this activity and those below it in the task with the same affinity.
        this.activity.finishAffinity();
    }

    @Override
    public final void onCancelClick() {
        // Cancel only dismisses; the screen stays open.
        BaseActivity.getErrorDialog(this.outer).dismiss();
    }
}
