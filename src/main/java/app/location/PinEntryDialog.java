package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Dialog with a phone field and a code field. The loginBtn view and the editor action go to
 * onSubmit, the forgotPasswordBtn view to onPrimaryClick.
 */
public abstract class PinEntryDialog extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener {
    private AppButton primaryButton;

    private AppButton secondaryButton;

    EditText phoneField;

    private EditText codeField;


    public PinEntryDialog(Context context, String title, String secondaryText, String primaryText, String phoneHint, String codeHint) {
        super(context);
        requestWindowFeature(1);
        setContentView((int)R.layout.input_dialog_layout);
        phoneField = (EditText) findViewById(R.id.inputEmailEt);
        codeField = (EditText) findViewById(R.id.inputPassEt);
        // primaryButton is the forgotPasswordBtn view and secondaryButton the loginBtn view;
        // onClick routes by these ids.
        primaryButton = (AppButton) findViewById(R.id.forgotPasswordBtn);
        secondaryButton = (AppButton) findViewById(R.id.loginBtn);
        ((AppTextView) findViewById(R.id.textInputDialogTitle)).setText(title);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);

        primaryButton.setText(primaryText);
        secondaryButton.setText(secondaryText);
        phoneField.setHint(phoneHint);
        codeField.setHint(codeHint);

        // The anonymous watcher reaches the phone field through this reference.
        PinEntryDialog dialog = PinEntryDialog.this;

        phoneField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Numbers with a leading zero allow one more digit
                if (!charSequence.toString().startsWith("0")) {
                    // A number like "5..." is capped at 9 characters and "05..." at 10. setFilters
                    // replaces every filter on the field, any maxLength from the layout included.
                    // The new cap does not trim text already entered; it applies to later edits.
                    dialog.phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else {
                    dialog.phoneField.setFilters(new  InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }
        });
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(attributes);
        // Back and outside touch do not close it; only the subclass's handlers can.
        setCancelable(false);
    }

    public abstract void onCancel();

    public  void onClick(View view) {
        if (view.getId() == R.id.forgotPasswordBtn) {
            onPrimaryClick();
            return;
        }
        if (view.getId() == R.id.loginBtn) {
            onSubmit(this.phoneField, this.codeField);
            return;
        }
        if (view.getId() == R.id.welcomeMsgTv) {
            onCancel();
        }
    }

    public abstract void onPrimaryClick();

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (textView.getId() != 2131362142) {
            return false;
        }
        // Returning false leaves the action to the default editor handling; true marks it
        // consumed.
        if (i != 6) {
            return false;
        }
        onSubmit(this.phoneField, this.codeField);
        return true;
    }

    public abstract void onSubmit(EditText editText, EditText editText2);
}
