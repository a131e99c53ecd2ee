package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Message text of a confirmation dialog.
 */
public class MessageTextView extends TextView {

    public MessageTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    public MessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
