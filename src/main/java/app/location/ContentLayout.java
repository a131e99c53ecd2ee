package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container of a screen's content.
 */
public class ContentLayout extends LinearLayout {

    public ContentLayout(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for views declared in XML.
     */
    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
