/*
 * Abstract text-input dialog. The constructor inflates prompt_dialog and sets the message, button
 * labels and hint from its string arguments. Clicks are routed to subclass callbacks: the positive
 * button calls onPositive, the negative button and the keyboard's done action both call onNegative
 * with the field, and the cancel view calls onCancel. Because setCancelable(false) is called,
 * neither the back key nor a touch outside closes the dialog, so it stays open until code
 * dismisses it.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PromptDialog extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener {

    public EditText editText;
    private DialogButton negativeButton;
    private DialogButton positiveButton;

    public abstract void onCancel();

    public abstract void onNegative(EditText editText);

    public abstract void onPositive();

    /**
     * Arguments come in this order: message, negative label, positive label, hint. The negative
     * label comes before the positive one.
     */
    public PromptDialog(Context context, String str, String str2, String str3, String str4, boolean inputTypeNumber) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(1);
        setContentView(R.layout.prompt_dialog);
        editText = (EditText) findViewById(R.id.edittext);
        this.positiveButton = (DialogButton) findViewById(R.id.positive);
        this.negativeButton = (DialogButton) findViewById(R.id.negative);
        ((DialogMessageView) findViewById(R.id.message)).setText(str);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        this.positiveButton.setText(str3);
        this.negativeButton.setText(str2);
        editText = findViewById(R.id.edittext);
        editText.setOnEditorActionListener(this);
        ((HintLayout) findViewById(R.id.hint_layout)).setHint(str4);
        ((CancelView) findViewById(R.id.cancel_clickable)).setOnClickListener(this);
        // In numeric mode the field shows a number keyboard and accepts at most 9 characters. Nine
        // digits (at most 999,999,999) stay below Integer.MAX_VALUE.
        if (inputTypeNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A width of -1 is MATCH_PARENT, which stretches the dialog window to the full screen
        // width.
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.positive) {
            onPositive();
        } else if (view.getId() == R.id.negative) {
            onNegative(editText);
        } else if (view.getId() == R.id.cancel_clickable) {
            onCancel();
        }
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action 6 is EditorInfo.IME_ACTION_DONE. Any other action or view returns false, so the
        // editor's default handling still runs.
        if (textView.getId() != R.id.edittext || i != 6) {
            return false;
        }
        onNegative(editText);
        return true;
    }
}
