package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A dialog's message text.
 */
public class DialogMessageView extends TextView {

    public DialogMessageView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the message view be inflated from an XML layout.
     */
    public DialogMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
