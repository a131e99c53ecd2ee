package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The withdraw screen's number fields.
 */
public class InputView extends EditText {

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
