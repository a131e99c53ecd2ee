package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The score percentage on the profile score screen.
 */
public class PercentTextView extends TextView {

    public PercentTextView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one layout inflation calls.
     */
    public PercentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
