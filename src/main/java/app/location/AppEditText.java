package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's plain text field.
 */
public class AppEditText extends EditText {

    public AppEditText(Context context) {
        super(context);
    }

    /**
     * Inflating from XML calls this constructor, passing the attributes in attrs.
     */
    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
