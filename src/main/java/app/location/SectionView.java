package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Section heading of the daily earnings screen.
 */
public class SectionView extends TextView {

    /**
     * A plain TextView; both constructors cover creation in code and from a layout.
     */
    public SectionView(Context context) {
        super(context);
    }

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
