package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A value or label on the profile score screen.
 */
public class ScoreTextView extends TextView {

    /**
     * A plain TextView; the constructors cover creation in code and from a layout.
     */
    public ScoreTextView(Context context) {
        super(context);
    }

    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
