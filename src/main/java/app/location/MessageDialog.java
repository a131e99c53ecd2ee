/*
 * Builds a dialog with no title that cannot be cancelled, shows a message with two buttons, and
 * routes their clicks to abstract positive and negative callbacks that subclasses implement. The
 * constructor inflates the layout, fills in the message, registers this dialog as the click
 * listener for both buttons, and widens the window to full width with a transparent background.
 * The positive callback receives the message view.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class MessageDialog extends Dialog implements View.OnClickListener {

    public abstract void onPositive(MessageTextView editText);

    public abstract void onNegative();

    private MessageTextView messageView;
    private DialogButton positiveButton;
    private DialogButton negativeButton;

    public MessageDialog(Context context, String message) {
        super(context);
        // This call must come before setContentView, because Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        messageView = (MessageTextView) findViewById(R.id.dialog_message_text);
        messageView.setText(message);

        positiveButton = (DialogButton) findViewById(R.id.dialog_message_positive_button);
        negativeButton = (DialogButton) findViewById(R.id.dialog_message_negative_button);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot dismiss the dialog, so closing it is left to the
        // button callbacks.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, and clicks on any other view are ignored.
        if (v.getId() == R.id.dialog_message_positive_button) {
            onPositive(messageView);
        } else if (v.getId() == R.id.dialog_message_negative_button) {
            onNegative();
        }
    }

}
