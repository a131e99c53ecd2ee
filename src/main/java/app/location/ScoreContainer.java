package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container of the profile score screen's values.
 */
public class ScoreContainer extends LinearLayout {

    /**
     * A plain LinearLayout; the constructors cover creation in code and from a layout.
     */
    public ScoreContainer(Context context) {
        super(context);
    }

    public ScoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
