/*
 * Shows a non-cancelable dialog with a title, two hinted text fields and left and right buttons,
 * all labelled from constructor arguments. Clicks and the editor's done action go to abstract
 * hooks. The right button and done both call onSubmit with the two EditText fields, the left
 * button calls onCancel, and a view with the extra button id calls onExtra. Nothing here dismisses
 * the dialog, so subclasses close it.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public abstract class TwoFieldDialog extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener {
    private EditText firstInput;
    private EditText secondInput;
    private CustomFontButton leftButton;
    private CustomFontButton rightButton;

    /**
     * Constructor for a two-field dialog.
     */
    public TwoFieldDialog(Context context, String title, String rightButtonLabel,
                          String leftButtonLabel, String firstHint, String secondHint) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_fields);
        firstInput = (EditText) findViewById(R.id.firstInput);
        secondInput = (EditText) findViewById(R.id.secondInput);
        leftButton = (CustomFontButton) findViewById(R.id.leftButton);
        rightButton = (CustomFontButton) findViewById(R.id.rightButton);
        TitleTextView titleTextView = (TitleTextView) findViewById(R.id.headerText);
        titleTextView.setText(title);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The constructor takes rightButtonLabel before leftButtonLabel, while the two hints
        // follow field order.
        leftButton.setText(leftButtonLabel);
        rightButton.setText(rightButtonLabel);
        firstInput.setHint(firstHint);
        secondInput.setHint(secondHint);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(lp);
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.leftButton) {
            onCancel();
        } else if (view.getId() == R.id.rightButton) {
            // Passes the EditText views, not their text, so the subclass reads and validates both
            // fields itself.
            onSubmit(firstInput, secondInput);
        } else if (view.getId() == R.id.extrabutton) {
            onExtra();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only the view with this id and the IME done action submit. Returning true consumes the
        // action, while false for anything else lets the editor's default handling run.
        if (textView.getId() == 2131362142 && actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit(firstInput, secondInput);
            handled = true;
        }
        return handled;
    }

    /**
     * When the right button is clicked
     *
     * @param firstInput  the first input
     * @param secondInput the second input
     */
    public abstract void onSubmit(EditText firstInput, EditText secondInput);

    /**
     * This is called when left button is clicked.
     */
    public abstract void onCancel();

    /**
     * This is called when extra button is clicked.
     */
    public abstract void onExtra();
}
