package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's plain text view.
 */
public class AppTextView extends TextView {

    public AppTextView(Context context) {
        super(context);
    }

    /**
     * XML layouts create the view through this constructor and its attrs.
     */
    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
