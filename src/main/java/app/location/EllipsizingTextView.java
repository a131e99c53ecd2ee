/*
 * Measures the text view normally. When its last line is cut off with an ellipsis, it lets the
 * text wrap to at most two lines at the medium text appearance size and measures again.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;

public class EllipsizingTextView extends BaseTextView {
    public EllipsizingTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public EllipsizingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EllipsizingTextView(Context context) {
        super(context);
    }

    @Override // app.location.BaseTextView, android.widget.TextView, android.view.View
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Layout layout = getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            // Only the last line is checked, and a layout with no lines is left as measured.
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                setSingleLine(false);
                setMaxLines(2);
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(null, R.styleable.TextAppearance, android.R.attr.textAppearanceMedium, android.R.style.TextAppearance_Medium);
                int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, 0);
                // Zero means the theme gave no size, so the current size is kept. Unit 0 is
                // pixels, which matches getDimensionPixelSize.
                if (dimensionPixelSize != 0) {
                    setTextSize(0, dimensionPixelSize);
                }
                obtainStyledAttributes.recycle();
                // A second pass is needed because the line limit and text size changed after the
                // first one.
                super.onMeasure(i, i2);
            }
        }
    }
}
