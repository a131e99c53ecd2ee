package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

/**
 * Message dialog with an OK button and, when asked for, a cancel button. OK reaches onPositiveClick;
 * cancel closes the dialog and then reaches onNegativeClick.
 */
public abstract class LoadingDialog extends Dialog implements View.OnClickListener {
    public MessageTextView messageText;
    private TitleTextView titleView;
    private DialogButton positiveButton;
    private DialogButton negativeButton;

    public LoadingDialog(Context context, String message, String title, Boolean showCancel, boolean cancelable) {
        super(context);
        // 1 removes the title bar; it must come before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_loading);
        titleView = (TitleTextView) findViewById(R.id.loading_dialog_title);
        messageText = (MessageTextView) findViewById(R.id.loading_dialog_message);
        positiveButton = (DialogButton) findViewById(R.id.loading_dialog_positive);
        negativeButton = (DialogButton) findViewById(R.id.loading_dialog_negative);
        titleView.setText(title);
        // A null or empty title hides the title view, so no blank gap is left above the message.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        // showCancel is unboxed here, so a null Boolean throws NullPointerException.
        negativeButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 makes the dialog fill the screen width.
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With false, the back key does not close the dialog either.
        setCancelable(cancelable);
    }

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();

    @Override
    public void onClick(View view) {
        // OK does not dismiss; onPositiveClick decides whether the dialog closes.
        if (view.getId() == R.id.loading_dialog_positive) {
            onPositiveClick();
        } else if (view.getId() == R.id.loading_dialog_negative) {
            // The dialog is dismissed before the subclass reacts, so onNegativeClick may open
            // another dialog.
            dismiss();
            onNegativeClick();
        }
    }
}
