package app.location;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Represents a set of text styles.
 */
public class TextAppearance {
  public float textSize;
  public ColorStateList textColor;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  public final int style;
  private int fontFamilyType;
  public Typeface typeface;
  private String fontFamilyName;
  public final int fontId;

  private boolean hasLetterSpacing;
  public final float letterSpacing;

  boolean loaded = false;

  public TextAppearance(Context context, int id) {
    // Attribute indices into the TextAppearance styleable.
    TypedArray array = context.obtainStyledAttributes(
        id, AppResources.Styleable.TextAppearance);
    textSize = array.getDimension(0, 0);
    textColor = CommonUtils.getColorStateList(context, array, 3);
    CommonUtils.getColorStateList(context, array, 4);
    CommonUtils.getColorStateList(context, array, 5);
    style = array.getInt(2, 0);
    // The default of 1 makes createDefaultTypeface fall back to SANS_SERIF.
    fontFamilyType = array.getInt(1, 1);
    // Index 12 is preferred and 10 is the fallback when 12 is unset; fontId and fontFamilyName
    // both come from the same chosen index.
    int fontFamilyIndex = 12;
    if (!array.hasValue(fontFamilyIndex)) {
      fontFamilyIndex = 10;
    }
    fontId = array.getResourceId(fontFamilyIndex, 0);
    fontFamilyName = array.getString(fontFamilyIndex);
    array.getBoolean(14, false);
    shadowColor = CommonUtils.getColorStateList(context, array, 6);
    shadowDx = array.getFloat(7,
        0);
    shadowDy = array.getFloat(8,
        0);
    shadowRadius = array.getFloat(9,
        0);
    array.recycle();

    array = context.obtainStyledAttributes(id, AppResources.Styleable.TextAppearanceLetterSpacing);
    // Records whether letter spacing was set, so applyFont leaves the paint's spacing alone when
    // it was not, rather than forcing 0.
    hasLetterSpacing = array.hasValue(0);
    letterSpacing =
        array.getFloat(0, 0);
    array.recycle();
  }

  /**
   * Return the Font for this text style, loading it if necessary.
   *
   * @param context The context to use for loading the font
   * @return The loaded font
   */
  public final Typeface getFont(Context context) {
    // Once loaded, the cached typeface is returned even if it is only the fallback; a failed load
    // is never retried.
    if (loaded) {
      return typeface;
    }

    // Restricted contexts and any load exception both skip straight to the fallback typeface.
    if (!context.isRestricted()) {
      try {
        typeface = FontResources.loadFontSync(context, fontId);
        if (typeface != null) {
          typeface = Typeface.create(typeface, style);
        }
      } catch (Exception ignore) {
      }
    }
    // No-op when a font was loaded; otherwise guarantees a non-null typeface.
    createDefaultTypeface();
    loaded = true;
    return typeface;
  }

  /**
   * Start loading the font for this text style and invoke the callback with the typeface
   * when it loads.
   *
   * Call {@link #getFont(Context)} later to return the loaded font.
   *
   * @param context the context to use when loading the font
   * @param callback callback to invoke with the resulting typeface
   */
  public final void fetchFont(
      final Context context, final FontCallback callback) {
    // check whether cached typeface is available
    Typeface preloadedFont = (fontId == 0) ? null : FontResources.getTypeface(context, fontId);
    // A cached font is loaded synchronously; otherwise the fallback is set now, so typeface is
    // non-null while fetching.
    if (preloadedFont != null) {
      getFont(context);
    } else {
      createDefaultTypeface();
    }

    // A fontId of 0 means there is no font resource, so the fallback is final and the callback
    // fires immediately.
    if (fontId == 0) {
      loaded = true;
    }

    if (loaded) {
      callback.onFontLoaded(typeface, true);
      return;
    }

    try {
      FontResources.fetchFont(context, fontId, new FontResources.Callback() {
        @Override
        public void onFontRetrieved(Typeface typeface) {
          TextAppearance.this.typeface = Typeface.create(typeface, style);
          // loaded is set before the callback, so calling getFont from inside it returns the
          // fetched typeface.
          loaded = true;
          callback.onFontLoaded(TextAppearance.this.typeface, false);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
          // Failure still marks the appearance loaded, so later getFont calls return the fallback
          // without fetching again.
          loaded = true;
          callback.onFontFailed(reason);
        }
      }, null);
    } catch (Resources.NotFoundException e) {
      // Could not find font, report back right away.
      loaded = true;
      callback.onFontFailed(1);
    } catch (Exception e) {
      // Otherwise return generic error
      loaded = true;
      callback.onFontFailed(-3);
    }
  }

  /**
   * Apply only the typeface to the given TextPaint, fetching it if necessary.
   *
   * @param context the context to use when loading the font
   * @param textPaint the TextPaint to update to use the loaded font
   * @param fontCallback the callback to report result to, if the font isn't already available
   */
  public final void fetchFontAndApply(
      final Context context, final TextPaint textPaint, final FontCallback fontCallback) {
    createDefaultTypeface();
    // The fallback is applied at once so the paint is usable until the fetch completes; the
    // wrapper callback then reapplies the result.
    applyFont(context, textPaint, typeface);

    fetchFont(
        context,
        new FontCallback() {
          @Override
          public void onFontLoaded(Typeface typeface, boolean fromMemory) {
            applyFont(context, textPaint, typeface);
            fontCallback.onFontLoaded(typeface, fromMemory);
          }
          @Override
          public void onFontFailed(int reason) {
            fontCallback.onFontFailed(reason);
          }
        });
  }

  /**
   * Never replaces an existing typeface. It tries the named family first, then fontFamilyType: 1
   * sans, 2 serif, 3 monospace, anything else default. typeface is non-null afterwards.
   */
  public final void createDefaultTypeface() {
    if (typeface == null) {
      if (fontFamilyName != null) {
        typeface = Typeface.create(fontFamilyName, style);
      }
    }
    if (typeface == null) {
      switch (fontFamilyType) {
        case 1:
          typeface = Typeface.SANS_SERIF;
          break;
        case 2:
          typeface = Typeface.SERIF;
          break;
        case 3:
          typeface = Typeface.MONOSPACE;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      }
      typeface = Typeface.create(typeface, style);
    }
  }

  /**
   * Apply the font, letter-spacing, and text color to the given TextPaint, loading the font
   * if necessary, falling back to the default font if the font cannot be loaded.
   *
   * @param context the context to use when loading the font
   * @param textPaint the TextPaint to update to apply text styles to
   * @param fontCallback the callback to report result to, if the font isn't already available
   */
  public final void applyToPaint(
      Context context, TextPaint textPaint, final FontCallback fontCallback) {

    final Typeface preloadedFont =
        fontId != 0 ? FontResources.getTypeface(context, fontId) : null;
    // A cached font is applied synchronously and fontCallback is not invoked on this path; only
    // the fetch path reports to it.
    if (preloadedFont != null) {
      applyFont(context, textPaint, getFont(context));
    } else {
      fetchFontAndApply(context, textPaint, fontCallback);
    }

    // Picks the color for the paint's current drawable state, or black when no color was set.
    textPaint.setColor(
        textColor != null
            ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
            : Color.BLACK);
    // The shadow is transparent when no shadow color was set.
    textPaint.setShadowLayer(
        shadowRadius,
        shadowDx,
        shadowDy,
        shadowColor != null
            ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
            : Color.TRANSPARENT);
  }

  public final void applyFont(Context context, TextPaint textPaint, Typeface tf) {
    Typeface localized = CommonUtils.getLocaleTypeface(
        context.getResources().getConfiguration(), tf);
    if (localized != null) {
      tf = localized;
    }
    textPaint.setTypeface(tf);
    // These are the requested style bits the typeface lacks. For example, style BOLD_ITALIC (3) on
    // a BOLD (1) typeface gives 2, so italic is synthesized and bold is not.
    int fake = style & ~tf.getStyle();
    boolean bold = (fake & Typeface.BOLD) != 0;
    textPaint.setFakeBoldText(bold);
    // Italic is faked with a -0.25 horizontal skew.
    textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0.f);
    textPaint.setTextSize(textSize);

    // Letter spacing is applied only when the attribute was present.
    if (hasLetterSpacing) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }
}
