package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Secondary figure text of the daily earnings screen.
 */
public class SecondaryTextView extends TextView {

    /**
     * A plain TextView; the two constructors cover creation in code and from a layout.
     */
    public SecondaryTextView(Context context) {
        super(context);
    }

    public SecondaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
