package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain label text, as in the toolbar and dialog messages.
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor with the view's XML attributes.
     */
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
