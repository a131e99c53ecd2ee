package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's label text.
 */
public class TextLabel extends TextView {

    /**
     * A plain TextView; the constructors cover code and layout creation.
     */
    public TextLabel(Context context) {
        super(context);
    }

    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
