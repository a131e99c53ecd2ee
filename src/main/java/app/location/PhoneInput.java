package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Phone number field of the toolbar.
 */
public class PhoneInput extends EditText {

    public PhoneInput(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one layout inflation calls.
     */
    public PhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
