package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button drawn as text.
 */
public class TextButton extends Button {

    /**
     * A plain Button; the constructors cover code and layout creation.
     */
    public TextButton(Context context) {
        super(context);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
