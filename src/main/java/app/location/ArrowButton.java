package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Previous/next button of the wallet summary.
 */
public class ArrowButton extends Button {

    public ArrowButton(Context context) {
        super(context);
    }

    public ArrowButton(Context context, AttributeSet attrs) {
        // Layouts create the button through this constructor and pass their attributes in attrs.
        super(context, attrs);
    }
}
