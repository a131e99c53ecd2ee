package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for an amount or value.
 */
public class ValueTextView extends TextView {

    /**
     * Used when the view is built in code.
     */
    public ValueTextView(Context context) {
        super(context);
    }

    /**
     * Used for views declared in layout XML.
     */
    public ValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
