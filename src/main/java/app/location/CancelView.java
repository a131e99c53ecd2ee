package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tap area that cancels a dialog.
 */
public class CancelView extends View {

    public CancelView(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for views declared in XML.
     */
    public CancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
