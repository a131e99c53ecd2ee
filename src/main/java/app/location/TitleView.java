package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Title text of the screen toolbar.
 */
public class TitleView extends TextView {

    /**
     * A plain TextView; its constructors cover code and layout creation.
     */
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
