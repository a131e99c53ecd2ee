package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Subclasses decide what each button does; the dialog never dismisses itself, so each handler must
 * call dismiss() if the prompt should close.
 */
public abstract class TermsDialog extends Dialog implements View.OnClickListener {
    private AppButton positiveButton;
    private AppTextView titleView;
    private AppTextView messageView;

    public TermsDialog(Context context, String title, String message) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // window throws.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_terms);
        findViewById(R.id.terms_root);
        findViewById(R.id.terms_header);
        this.titleView = (AppTextView) findViewById(R.id.terms_title);
        this.messageView = (AppTextView) findViewById(R.id.terms_message);
        this.positiveButton = (AppButton) findViewById(R.id.terms_open_button);
        // A null title or message shows empty text.
        this.titleView.setText(title);
        this.messageView.setText(message);
        ((ImageView) findViewById(R.id.terms_close_icon)).setOnClickListener(this);
        this.positiveButton.setOnClickListener(this);
        // The changed params take effect only through setAttributes below.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full screen width.
        params.width = -1;
        params.gravity = 8388693;
        getWindow().setAttributes(params);
        // A fully transparent window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches are ignored, so the user must press one of the two
        // buttons.
        setCancelable(false);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.terms_open_button) {
            onPositiveClick();
        } else if (v.getId() == R.id.terms_close_icon) {
            onDismissClick();
        }
    }

    /**
     * Runs for the open button; the dialog stays open unless this calls dismiss().
     */
    public abstract void onPositiveClick();

    /**
     * Runs for the close icon; it must also call dismiss() for the dialog to close.
     */
    public abstract void onDismissClick();
}
