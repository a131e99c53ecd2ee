/*
 * Shows a non-cancelable dialog with a message, a title and two buttons, all found and wired in
 * the constructor, and routes their clicks through one onClick: one button runs the subclass's
 * onConfirm, the other cancels. The constructor also loads two asset fonts and adjusts the
 * window's width, gravity and background.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

/**
 * Confirmation dialog whose positive button calls onConfirm and whose negative button
 * cancels; subclasses supply the positive action.
 */
public abstract class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Same id the constructor used to find positiveButton; the dialog stays open unless
        // onConfirm closes it.
        if (v.getId() == 0x7f0a00be)
        {
            onConfirm();
            return;
        }
        // Same id as negativeButton; clicks from any other view fall through and do nothing.
        if (v.getId() == 0x7f0a009c)
        {
            cancel();
            return;
        }
    }

    public abstract void onConfirm();

    private MessageTextView messageView;
    private DialogButton negativeButton;
    private DialogButton positiveButton;
    private TitleTextView titleView;

    public ConfirmDialog(Context context, String message)
    {
        super(context);
        this.requestWindowFeature(1);
        this.setContentView(0x7f0d0067);
        positiveButton = (DialogButton)findViewById(0x7f0a00be);
        negativeButton = (DialogButton)findViewById(0x7f0a009c);
        messageView = (MessageTextView)findViewById(0x7f0a049c);
        titleView = (TitleTextView)findViewById(0x7f0a049b);
        // Typeface.createFromAsset throws if the font asset is missing, so construction fails
        // instead of falling back to a default font.
        messageView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/euclid_circular_b_light.otf"));
        messageView.setText(message);
        titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/euclid_circular_b_medium.otf"));
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        attributes.gravity = 8388693;
        getWindow().setAttributes(attributes);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
    }
}
