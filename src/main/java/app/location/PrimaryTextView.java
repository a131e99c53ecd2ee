package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Main figure text of the daily earnings screen.
 */
public class PrimaryTextView extends TextView {

    public PrimaryTextView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one layout inflation calls.
     */
    public PrimaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
