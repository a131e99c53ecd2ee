/*
 * Stand-in for androidx.appcompat's Toolbar: a frame that holds the views the layout puts in it. It draws no
 * navigation button of its own; the app's layout holds its own back view, which takes the clicks.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is dropped, unlike the real toolbar's button.
     */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
    }
}
