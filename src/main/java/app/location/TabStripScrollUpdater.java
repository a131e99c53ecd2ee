package app.location;

import android.animation.ValueAnimator;

final class TabStripScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
    private TabStrip tabStrip;

    TabStripScrollUpdater(TabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Scrolls horizontally only; the animator must produce Integer values or the cast throws.
        this.tabStrip.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
    }
}
