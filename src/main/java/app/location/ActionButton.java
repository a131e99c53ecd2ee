package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button for a dialog or toolbar action.
 */
public class ActionButton extends Button {

    public ActionButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses the two-argument constructor, so XML attributes apply through it.
     */
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
