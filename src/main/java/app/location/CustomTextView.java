package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The trip summary's figures.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for views declared in XML.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
