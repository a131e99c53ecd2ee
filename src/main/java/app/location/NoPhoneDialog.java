package app.location;

import android.content.Context;
import android.text.TextUtils;

/**
 * Confirm dialog whose confirm action depends on which string resource secondaryText equals. Every
 * path dismisses the phone dialog first.
 */
final class NoPhoneDialog extends ConfirmDialog2 {
    private BaseActivity outer;
    private String secondaryText;
    private String read;

    NoPhoneDialog(BaseActivity owner, Context context, String title, String message, String positiveLabel, String negativeLabel, String secondaryText, String value) {
        super(context, title, message, positiveLabel, negativeLabel, false);
        this.outer = owner;
        this.secondaryText = secondaryText;
        this.read = value;
    }

    @Override
    public final void onConfirmClick() {
        // The match is against localized strings, so secondaryText must come from the same
        // getString in the same locale.
        if (TextUtils.equals(this.secondaryText, this.outer.getString(R.string.account_info_open))) {
            this.outer.dismissPhoneDialog();
            // A null or empty value opens info with true and no value.
            if (TextUtils.isEmpty(this.read)) {
                this.outer.openInfo(true, null);
            } else {
                this.outer.openInfo(false, this.read);
            }
        } else if (TextUtils.equals(this.secondaryText, this.outer.getString(R.string.account_info_update))) {
            this.outer.dismissPhoneDialog();
            if (TextUtils.isEmpty(this.read)) {
                this.outer.openInfo(true, null);
            } else {
                this.outer.openInfo(false, this.read);
            }
        } else if (TextUtils.equals(this.secondaryText, this.outer.getString(R.string.update_profile))) {
            this.outer.dismissPhoneDialog();
            this.outer.openProfile(false);
        } else {
            // An unmatched label finishes the activity and those below it with the same affinity.
            this.outer.dismissPhoneDialog();
            this.outer.finishAffinity();
        }
    }

    @Override
    public final void onCancelClick() {
        this.outer.dismissPhoneDialog();
        this.outer.finishAffinity();
    }
}
