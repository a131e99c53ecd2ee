package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of a confirmation dialog.
 */
public class DialogButton extends Button {

    /**
     * For creating the button in code.
     */
    public DialogButton(Context context) {
        super(context);
    }

    /**
     * Needed so the button can be inflated from an XML layout.
     */
    public DialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
