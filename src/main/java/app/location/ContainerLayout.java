package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's plain container layout.
 */
public class ContainerLayout extends LinearLayout {

    public ContainerLayout(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for views declared in XML.
     */
    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
