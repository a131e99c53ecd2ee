/*
 * Reads colors and color state lists for a single theme attribute and derives a disabled color.
 * Each lookup writes the attribute into a shared one-slot array, wraps the styled result in a
 * ThemeSupport.TintedArray, reads index 0 and recycles the array in a finally block.
 * getDisabledColor prefers the attribute's own disabled state and otherwise fades the plain color
 * by the theme's disabledAlpha.
 */
package app.location;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public final class ColorStateListUtils {

    private static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    static final int[] EMPTY_STATE_SET = new int[]{};

    /**
     * Shared one-slot attribute array, refilled before each obtainStyledAttributes call so every
     * lookup reads index 0.
     */
    private static final int[] TEMP_ARRAY = new int[1];

    public static int resolveColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        ThemeSupport.TintedArray a =
                new ThemeSupport.TintedArray(context, context.obtainStyledAttributes(null, TEMP_ARRAY));
        try {
            // Falls back to 0 when the attribute has no color value.
            return a.typedArray.getColor( 0, 0);
        } finally {
            a.typedArray.recycle();
        }
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        ThemeSupport.TintedArray a =
                new ThemeSupport.TintedArray(context, context.obtainStyledAttributes(null, TEMP_ARRAY));
        try {
            return a.getColorStateList( 0);
        } finally {
            a.typedArray.recycle();
        }
    }

    public static int getDisabledColor(Context context, int colorAttr) {
        ColorStateList attrColorStateList = getColorStateList(context, colorAttr);
        // A stateful list supplies its own disabled color, and uses the list's default color when
        // no disabled entry matches.
        if (attrColorStateList != null && attrColorStateList.isStateful()) {
            return attrColorStateList.getColorForState(
                    DISABLED_STATE_SET, attrColorStateList.getDefaultColor());
        }
        // One TypedValue per thread, created on first use and then reused.
        TypedValue value = TYPED_VALUE_CACHE.get();
        if (value == null) {
            value = new TypedValue();
            TYPED_VALUE_CACHE.set(value);
        }

        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        float disabledAlpha = value.getFloat();
        int defaultColor = resolveColor(context, colorAttr);
        // Only the alpha changes. Example: a default alpha of 255 with disabledAlpha 0.5 gives
        // Math.round(127.5) = 128.
        return ColorHelper.withAlpha(
                defaultColor, Math.round(Color.alpha(defaultColor) * disabledAlpha));
    }

    public static void checkAttributes(Context context) {

        TypedArray a =
                context.obtainStyledAttributes(ThemeSupport.Styleable.themeAttrs);
        try {

            a.hasValue(ThemeSupport.Styleable.requiredAttr);

        } finally {
            a.recycle();
        }
    }


}
