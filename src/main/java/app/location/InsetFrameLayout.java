/*
 * FrameLayout that declares itself FitWindowsAware but keeps the stock inset handling: the
 * listener setter does nothing.
 */
package app.location;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetFrameLayout extends FrameLayout implements FitWindowsAware {

    public InsetFrameLayout(Context context) {
        super(context);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The listener is not used.
    @Override
    public void setOnFitSystemWindowsListener(FitWindowsAware.OnFitSystemWindowsListener peripheralHorizontalInsetCallback) {

    }

    /**
     * Returns FrameLayout's own result, so insets are applied exactly as in a plain FrameLayout.
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }
}
