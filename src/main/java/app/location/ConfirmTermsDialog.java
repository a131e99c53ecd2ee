package app.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class ConfirmTermsDialog extends TermsDialog {
    private BaseActivity outer;
    private String url;
    private boolean finishOnDismiss;

    ConfirmTermsDialog(BaseActivity owner, Context context, String title, String message, String url, boolean finishOnDismiss) {
        super(context, title, message);
        this.outer = owner;
        this.url = url;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public final void onPositiveClick() {
        // Opens the link, then finishes every activity of this affinity, so the app closes behind
        // the browser.
        this.outer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        dismiss();
        this.outer.finishAffinity();
    }

    @Override
    public final void onDismissClick() {
        dismiss();
        if (this.finishOnDismiss) {
            this.outer.finishAffinity();
        }
    }
}
