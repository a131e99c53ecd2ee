/*
 * A TextView that applies a semibold typeface from the app's assets when it is created with XML
 * attributes. The constructors that take attributes read the font attribute from the FontTextView
 * styleable, load a fixed font asset, and then recycle the typed array. The constructor that takes
 * only a context applies no font.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class SemiboldLabel extends TextView {

    private Typeface typeface;

    public SemiboldLabel(Context context) {
        super(context);
    }

    public SemiboldLabel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        a.getString(R.styleable.FontTextView_font);
        loadTypeface(context);
        // recycle returns the TypedArray to a shared pool, so the array must not be used after
        // this call.
        a.recycle();
    }

    public SemiboldLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        a.getString(R.styleable.FontTextView_font);
        loadTypeface(context);
        a.recycle();
    }

    /**
     * Loads the font once per view and caches it in the field. If loading throws, it returns false
     * and keeps the current typeface; otherwise it applies the font and returns true.
     */
    private boolean loadTypeface(Context context) {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-display-semibold-58646eddcae92.otf");
            }
        } catch (Exception e) {
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
