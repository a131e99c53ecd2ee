package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A form's input field.
 */
public class FormEditText extends EditText {

    public FormEditText(Context context) {
        super(context);
    }

    /**
     * The two-argument form lets the field be inflated from an XML layout.
     */
    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
