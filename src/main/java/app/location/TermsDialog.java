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
        setContentView(2131558514);
        findViewById(2131362396);
        findViewById(2131362449);
        this.titleView = (AppTextView) findViewById(2131362892);
        this.messageView = (AppTextView) findViewById(2131362997);
        this.positiveButton = (AppButton) findViewById(2131361962);
        this.titleView.setText(title);
        this.messageView.setText(message);
        ((ImageView) findViewById(2131362260)).setOnClickListener(this);
        this.positiveButton.setOnClickListener(this);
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
        if (v.getId() == 2131361962) {
            onPositiveClick();
        } else if (v.getId() == 2131362260) {
            onDismissClick();
        }
    }

    public abstract void onPositiveClick();

    public abstract void onDismissClick();
}
