/*
 * Shows a non-cancelable dialog with a title, a message, an OK button and a close icon. Both
 * controls share one onClick, which calls onConfirm for the button and onClose for the icon.
 * Nothing here dismisses the dialog, so the subclass hooks must do it.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public abstract class TwoLineDialog extends Dialog implements View.OnClickListener {
    private TitleTextView titleView;
    private LabelTextView messageView;

    public TwoLineDialog(Context context, final String title, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_line);
        ImageView closeIcon = (ImageView) findViewById(R.id.gk_close_button);
        // The icon is an ImageView, not a button, but setOnClickListener makes it clickable and
        // routes it to onClick just like okButton.
        closeIcon.setOnClickListener(this);

        titleView = (TitleTextView) findViewById(R.id.two_line_dialog_title);
        messageView = (LabelTextView) findViewById(R.id.cv2Message);

        // Kept as a local because, once its listener is set, the dialog only needs its id, which
        // onClick checks.
        CustomFontButton okButton = (CustomFontButton) findViewById(R.id.cv2Button);
        okButton.setOnClickListener(this);

        titleView.setText(title);
        messageView.setText(message);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv2Button) {
            onConfirm();
        } else if (view.getId() == R.id.gk_close_button) {
            onClose();
        }
    }

    /**
     * This is called when the ok button is clicked.
     */
    public abstract void onConfirm();

    /**
     * This is called when the close icon is clicked.
     */
    public abstract void onClose();
}
