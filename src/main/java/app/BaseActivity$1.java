package app;

import android.content.Context;
import android.text.TextUtils;

final class BaseActivity$1 extends ConfirmDialog2 {
    private BaseActivity outer;
    private String secondaryText;
    private String read;

    BaseActivity$1(BaseActivity owner, Context context, String title, String message, String positiveLabel, String negativeLabel, String secondaryText, String value) {
        this.outer = owner;
        this.secondaryText = secondaryText;
        this.read = value;
        super(context, title, message, positiveLabel, negativeLabel, false);
    }

    @Override
    public final void onConfirm() {
        if (TextUtils.equals(this.secondaryText, this.outer.getString(2131952115))) {
            this.outer.onConfigurationChanged();
            if (TextUtils.isEmpty(this.read)) {
                this.outer.read(true, null);
            } else {
                this.outer.read(false, this.read);
            }
        } else if (TextUtils.equals(this.secondaryText, this.outer.getString(2131952116))) {
            this.outer.onConfigurationChanged();
            if (TextUtils.isEmpty(this.read)) {
                this.outer.read(true, null);
            } else {
                this.outer.read(false, this.read);
            }
        } else if (TextUtils.equals(this.secondaryText, this.outer.getString(2131952709))) {
            this.outer.onConfigurationChanged();
            this.outer.read(false);
        } else {
            this.outer.onConfigurationChanged();
            this.outer.finishAffinity();
        }
    }

    @Override
    public final void onCancel() {
        this.outer.onConfigurationChanged();
        this.outer.finishAffinity();
    }
}
