package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the lottery result dialog.
 */
public class StyledButton extends Button {

    /**
     * A plain Button; the two constructors cover creation in code and from a layout.
     */
    public StyledButton(Context context) {
        super(context);
    }

    public StyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
