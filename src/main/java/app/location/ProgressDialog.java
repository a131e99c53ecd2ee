/*
 * Shows a full-screen, non-cancelable progress overlay with a visible progress view and a title
 * that callers set through the public titleView. The window fills the screen, turns off dimming
 * behind it and takes its background from a colour resource. Back presses do not cancel it, so
 * whoever shows it must dismiss it.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class ProgressDialog extends Dialog implements View.OnClickListener {

    private ProgressView progressView;
    public LabelTextView titleView;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);

        findViewById(R.id.closeIcon);
        progressView = (ProgressView) findViewById(R.id.progressBar);
        titleView = (LabelTextView) findViewById(R.id.progress_title);

        progressView.setVisibility(View.VISIBLE);

        // Used together with setDimAmount(0f) below, so the window's own background colour, not
        // dimming, shades what lies behind.
        getWindow().setBackgroundDrawableResource(R.color.progress_dialog_background);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setDimAmount(0f);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
    }
}
