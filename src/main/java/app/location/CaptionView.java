package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Caption text of a trip receipt row.
 */
public class CaptionView extends TextView {

    public CaptionView(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for views declared in XML.
     */
    public CaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
