package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.location.FindAutocompletePredictionsRequest;

final class BaseActivity$3 extends FindAutocompletePredictionsRequest {
    private BaseActivity outer;
    private String url;
    private boolean finishOnDismiss;

    BaseActivity$3(BaseActivity owner, Context context, String title, String message, String url, boolean finishOnDismiss) {
        this.outer = owner;
        this.url = url;
        this.finishOnDismiss = finishOnDismiss;
        super(context, title, message);
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        this.outer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        dismiss();
        this.outer.finishAffinity();
    }

    @Override
    public final void write() {
        dismiss();
        if (this.finishOnDismiss) {
            this.outer.finishAffinity();
        }
    }
}
