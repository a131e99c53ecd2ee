package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog with a title, a message, one button and a close icon: the button reaches onPositive, the
 * close icon onNegative. It is not cancelable otherwise.
 */
public abstract class ConfirmDialog4 extends Dialog implements View.OnClickListener {

    public ConfirmDialog4(Context context, String title, String message, String buttonText) {
        super(context);
        // 1 removes the title bar; it must come before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_confirm_close);
        ((TitleTextView) findViewById(R.id.confirm_close_title)).setText(title);
        ((MessageTextView) findViewById(R.id.confirm_close_message)).setText(message);
        // The casts require the layout to use these view classes, or a ClassCastException follows.
        DialogButton button = (DialogButton) findViewById(R.id.confirm_close_button);
        button.setText(buttonText);
        button.setOnClickListener(this);
        findViewById(R.id.confirm_close_icon).setOnClickListener(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 makes the dialog fill the screen width.
        attributes.width = -1;
        // The width takes effect only once the attributes are set back on the window.
        getWindow().setAttributes(attributes);
        // A transparent background lets the layout's own edges show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back and outside taps do nothing. Nothing here dismisses, so onPositive and onNegative
        // decide whether the dialog closes.
        setCancelable(false);
    }

    public abstract void onPositive();

    public abstract void onNegative();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_close_button) {
            onPositive();
        } else if (view.getId() == R.id.confirm_close_icon) {
            onNegative();
        }
    }
}
