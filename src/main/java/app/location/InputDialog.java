/*
 * Shows a non-cancelable dialog with one text field plus confirm and cancel buttons, and passes
 * their clicks to abstract hooks. The constructor focuses the field and asks for the soft keyboard
 * to stay visible, so typing can start as soon as the dialog appears. Nothing here dismisses the
 * dialog after either hook runs, so subclasses decide when it closes.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public abstract class InputDialog extends Dialog implements View.OnClickListener {

    private EditText inputField;
    private CustomFontButton confirmButton;
    private CustomFontButton cancelButton;

    public InputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_problem);

        inputField = (EditText) findViewById(R.id.inputProblemText);
        confirmButton = (CustomFontButton) findViewById(R.id.confirm);
        cancelButton = (CustomFontButton) findViewById(R.id.cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        inputField.requestFocus();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the earlier requestFocus, this makes the keyboard open for the input field
        // when the dialog shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            // Hands over the EditText itself rather than its text, so the subclass reads,
            // validates or clears it.
            onConfirm(inputField);
        } else if (view.getId() == R.id.cancel) {
            onCancel();
        }
    }

    /**
     * This is called when the confirm button is clicked.
     *
     * @param inputField This is the input field of the dialog.
     */
    public abstract void onConfirm(EditText inputField);

    /**
     * This is called when the cancel button is clicked.
     */
    public abstract void onCancel();
}
