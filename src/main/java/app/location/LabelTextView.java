package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Message text of a dialog.
 */
public class LabelTextView extends TextView {

    public LabelTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor to pass the XML attributes.
     */
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
