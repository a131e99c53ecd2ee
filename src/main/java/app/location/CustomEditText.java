package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The trip summary's date field.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for views declared in XML.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
