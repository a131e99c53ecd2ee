package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The charity screen's points field.
 */
public class InputField extends EditText {

    public InputField(Context context) {
        super(context);
    }

    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
