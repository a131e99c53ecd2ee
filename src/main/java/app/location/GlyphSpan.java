/*
 * Text span that draws one glyph, taking two chars from the repository's shared array and drawing
 * them in the repository's typeface. When global glyph settings enable highlighting, it first
 * fills a rectangle behind the glyph.
 */
package app.location;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class GlyphSpan extends BaseGlyphSpan {
    /**
     * Shared by all spans and created on the first highlighted draw, so the highlight color is
     * read only once.
     */
    private static Paint backgroundPaint;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (GlyphSettings.get().isHighlightEnabled()) {
            float right = x + getWidth();
            float bottomEdge = (float) bottom;
            float topEdge = (float) top;
            if (backgroundPaint == null) {
                TextPaint textPaint = new TextPaint();
                backgroundPaint = textPaint;
                textPaint.setColor(GlyphSettings.get().getHighlightColor());
                backgroundPaint.setStyle(Paint.Style.FILL);
            }
            // The rectangle covers the span's width from x and the full line height from top to
            // bottom.
            canvas.drawRect(x, topEdge, right, bottomEdge, backgroundPaint);
        }
        GlyphInfo glyph = getGlyph();
        Typeface typeface = glyph.repository.typeface;
        // The caller's typeface is saved and restored after drawing, so the Paint passed in is
        // left as it was received.
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph occupies two chars in the shared array.
        canvas.drawText(glyph.repository.chars, glyph.index << 1, 2, x, (float) y, paint);
        paint.setTypeface(previousTypeface);
    }

    public GlyphSpan(GlyphInfo glyphInfo) {
        super(glyphInfo);
    }
}
