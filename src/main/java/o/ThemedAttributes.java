/*
 * Reads themed attributes from the context into eight ThemeEntry fields and a Paint. Resource ids
 * at indices 1–4 and 7–9 go to ThemeEntry.load, and the color list at index 6 provides the paint's
 * default color. Indices 0 and 5 are never read.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

final class ThemedAttributes {
    final ThemeEntry entry1;
    final ThemeEntry entry2;
    final ThemeEntry entry3;
    final ThemeEntry entry4;
    final Paint paint;
    final ThemeEntry entry7;
    final ThemeEntry entry8;
    final ThemeEntry entry9;

    ThemedAttributes(Context context) {
        TypedArray styledAttributes = context.obtainStyledAttributes(((AttrResolver) null).resolve(context, 2130969336, ThemedView.class.getCanonicalName()), Styles.Defaults.styleable);
        // getResourceId returns 0 when the attribute is unset, so load may receive 0.
        entry3 = ThemeEntry.load(context, styledAttributes.getResourceId(3, 0));
        entry1 = ThemeEntry.load(context, styledAttributes.getResourceId(1, 0));
        entry2 = ThemeEntry.load(context, styledAttributes.getResourceId(2, 0));
        entry4 = ThemeEntry.load(context, styledAttributes.getResourceId(4, 0));
        ColorStateList colorStateList = Utils.resolve(context, styledAttributes, 6);
        entry8 = ThemeEntry.load(context, styledAttributes.getResourceId(8, 0));
        entry7 = ThemeEntry.load(context, styledAttributes.getResourceId(7, 0));
        entry9 = ThemeEntry.load(context, styledAttributes.getResourceId(9, 0));
        paint = new Paint();
        // The paint takes only the color list's default color, so state-specific colors are
        // dropped.
        paint.setColor(colorStateList.getDefaultColor());
        // All reads happen before recycle, since the TypedArray must not be used after it is
        // recycled.
        styledAttributes.recycle();
    }
}
