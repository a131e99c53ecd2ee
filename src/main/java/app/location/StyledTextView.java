package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the lottery result dialog.
 */
public class StyledTextView extends TextView {

    /**
     * A plain TextView; the constructors cover creation in code and from layouts.
     */
    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
