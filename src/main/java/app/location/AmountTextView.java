package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that shows an amount.
 */
public class AmountTextView extends TextView {

    public AmountTextView(Context context) {
        super(context);
    }

    public AmountTextView(Context context, AttributeSet attrs) {
        // Layout inflation needs this constructor to apply the view's XML attributes.
        super(context, attrs);
    }
}
