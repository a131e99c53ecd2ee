/*
 * Button that applies a font loaded from app assets when it is built with an attribute set, as
 * during XML inflation; the Context-only constructor keeps the default font. loadTypeface caches
 * the font in an instance field and leaves the default typeface in place if loading throws.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomFontButton extends Button {

    /**
     * Null until loadTypeface succeeds; it is held per button, so each instance loads the asset
     * once.
     */
    private Typeface typeface;

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontButton);
        a.getString(R.styleable.FontButton_font);
        loadTypeface(context);
        a.recycle();
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontButton);
        a.getString(R.styleable.FontButton_font);
        loadTypeface(context);
        a.recycle();
    }

    private boolean loadTypeface(Context context) {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/poppinsbold.ttf");
            }
        } catch (Exception e) {
            return false;
        }
        setTypeface(typeface);
        return true;
    }
}
