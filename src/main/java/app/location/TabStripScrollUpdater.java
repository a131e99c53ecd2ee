/*
 * Animator listener that scrolls the tab layout horizontally to each animated value and keeps the
 * vertical scroll at zero.
 */
package app.location;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

final class TabStripScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
    private TabLayout tabStrip;

    TabStripScrollUpdater(TabLayout tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws.
        this.tabStrip.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
    }
}
