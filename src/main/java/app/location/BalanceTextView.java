package app.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Balance text of the wallet summary.
 */
public class BalanceTextView extends TextView {

    public BalanceTextView(Context context) {
        super(context);
    }

    public BalanceTextView(Context context, AttributeSet attrs) {
        // Layout inflation calls this constructor and applies the XML attributes through attrs.
        super(context, attrs);
    }
}
