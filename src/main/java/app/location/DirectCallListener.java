/*
 * Drawing helper for a View that hosts a circular reveal. Content is drawn through
 * Host.drawContent. A paint overlay fills the whole view when its colour is not fully transparent,
 * and an optional drawable is drawn centred on the reveal centre. setRevealCircle copies incoming
 * reveal info into a single reused object. A circle that reaches the view's maximum radius is
 * marked by storing Float.MAX_VALUE as its radius, and getRevealCircle and isRevealing interpret
 * that marker.
 */
package app.location;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DirectCallListener {
    public final    Host   owner;
    public final    View   view;
    private         RevealWidget.RevealInfo revealCircle;
    public          Drawable drawable;
    public final    Paint  paint;

    public DirectCallListener(Host host) {
        this.owner = host;
        // The host must itself be a View, or this cast throws ClassCastException.
        this.view = (View) host;

        // Without this the view may skip its own draw pass, and the overlay and drawable would
        // never be painted.
        this.view.setWillNotDraw(false);

        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
    }

    public final void setRevealCircle(RevealWidget.RevealInfo revealInfo) {
        if (revealInfo == null) {
            this.revealCircle = null;
        } else {
            RevealWidget.RevealInfo currentRevealCircle = this.revealCircle;
            if (currentRevealCircle == null) {
                // A copy is stored the first time and later updates are written into it, so the
                // caller's object is never kept.
                this.revealCircle = new RevealWidget.RevealInfo(revealInfo);
            } else {
                currentRevealCircle.centerX = revealInfo.centerX;
                currentRevealCircle.centerY = revealInfo.centerY;
                currentRevealCircle.radius = revealInfo.radius;
            }

            // A radius within 1e-4 of the maximum that computeMaxRadius gives for the current
            // width and height counts as fully revealed and is replaced by the marker.
            if (revealInfo.radius + 1.0E-4f >=
                computeMaxRadius(revealInfo)) {
                this.revealCircle.radius = Float.MAX_VALUE;
            }
        }

        this.view.invalidate();
    }

    public final RevealWidget.RevealInfo getRevealCircle() {
        RevealWidget.RevealInfo revealInfo = this.revealCircle;
        if (revealInfo == null)
            return null;

        RevealWidget.RevealInfo result = new RevealWidget.RevealInfo(revealInfo);
        // Callers never see the marker. They get a copy whose radius is recomputed from the view's
        // current size, and changing that copy does not alter the stored circle.
        if (result.radius == Float.MAX_VALUE)
            result.radius = computeMaxRadius(result);
        return result;
    }

    private float computeMaxRadius(RevealWidget.RevealInfo revealCircle) {
        return RevealMath.maxRadius(
          revealCircle.centerX, revealCircle.centerY, this.view.getWidth(), this.view.getHeight());
    }

    public final void draw(Canvas canvas) {
        if (isRevealing()) {
                owner.drawContent(canvas);
                if (Color.alpha(this.paint.getColor()) != 0)
                    canvas.drawRect(
                      0.0F,
                      0.0F,
                      (float) this.view.getWidth(),
                      (float) this.view.getHeight(),
                      this.paint
                );
        } else {
            owner.drawContent(canvas);

            if (Color.alpha(this.paint.getColor()) != 0)
                canvas.drawRect(
                  0.0F,
                  0.0F,
                  (float) this.view.getWidth(),
                  (float) this.view.getHeight(),
                  this.paint);
        }

        // Drawn last, so it sits above both the content and the overlay.
        drawDrawable(canvas);
    }

    private void drawDrawable(Canvas canvas) {
        // Both a drawable and a circle are needed, because the circle's centre positions the
        // drawable.
        if (this.drawable == null || this.revealCircle == null)
            return;
        Rect rect = this.drawable.getBounds();
        // With bounds of 40x20 and centre (100, 50), the canvas moves to (80, 40), centring the
        // drawable. The translation is undone after drawing, so the canvas is left as it was
        // found.
        float left = this.revealCircle.centerX - rect.width() / 2.0F;
        float top = this.revealCircle.centerY - rect.height() / 2.0F;
        canvas.translate(left, top);
        this.drawable.draw(canvas);
        canvas.translate(-left, -top);
    }

    public final boolean isRevealing() {
        RevealWidget.RevealInfo revealCircle = this.revealCircle;
        // True only while a circle exists and has not yet reached the full-size marker.
        return !(revealCircle == null || revealCircle.radius == Float.MAX_VALUE);
    }

    public interface Host {
        void drawContent(Canvas canvas);

        boolean isOpaque();
    }
}
