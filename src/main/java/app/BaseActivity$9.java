package app;

import android.app.Activity;
import android.content.Context;

final class BaseActivity$9 extends ConfirmDialog2 {
    private BaseActivity outer;
    private Activity activity;

    BaseActivity$9(BaseActivity owner, Context context, String title, String message, String positiveLabel, String negativeLabel, Activity activity) {
        this.outer = owner;
        this.activity = activity;
        super(context, title, message, positiveLabel, negativeLabel, false);
    }

    @Override
    public final void onConfirm() {
        BaseActivity.access$3400(this.outer).dismiss();
        this.activity.finishAffinity();
    }

    @Override
    public final void onCancel() {
        BaseActivity.access$3400(this.outer).dismiss();
    }
}
