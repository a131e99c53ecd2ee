package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the earnings screen (FontSampleActivity).
 */
public class SampleButton extends Button {

    /**
     * A plain Button; the two constructors cover creation in code and from a layout.
     */
    public SampleButton(Context context) {
        super(context);
    }

    public SampleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
