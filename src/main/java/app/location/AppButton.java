package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's plain button.
 */
public class AppButton extends Button {

    public AppButton(Context context) {
        super(context);
    }

    /**
     * This constructor is the one XML layouts use when they inflate the button.
     */
    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
