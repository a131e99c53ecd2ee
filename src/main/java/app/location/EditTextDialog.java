/*
 * The constructor builds the whole UI, so a subclass gets a ready dialog. It drops the title,
 * inflates the layout and wires both buttons to this class's onClick(). It also stretches the
 * window to full width with a transparent background and blocks cancelling with the back key.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

// A dialog with a text field and two buttons that report to onCancel()/onConfirm().
public abstract class EditTextDialog extends Dialog implements View.OnClickListener {
    private EditText editText;
    private DialogButton cancelButton;
    private DialogButton okButton;

    public EditTextDialog(Context context) {
        super(context);

        Window window = getWindow();

        // requestWindowFeature() has to run before setContentView(), so these two lines cannot
        // swap.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131558498);

        editText = (EditText) findViewById(2131362168);
        cancelButton = (DialogButton) findViewById(2131361949);
        okButton = (DialogButton) findViewById(2131361914);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131361949) {
            onCancel();
            return;
        }
        if (v.getId() == 2131361914) {
            // The EditText itself is passed, so onConfirm() reads its current text. Clicks on any
            // other view are ignored.
            onConfirm(this.editText);
        }
    }

    public abstract void onCancel();

    public abstract void onConfirm(EditText editText2);
}
