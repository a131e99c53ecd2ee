/*
 * Layout listener that keeps a tab's badge placed over its anchor view each time layout changes.
 * It acts only while the anchor is visible and only when the tab has a badge whose anchor is this
 * same view. It then sets the badge bounds to the anchor's drawing rect and re-anchors the badge.
 */
package app.location;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

final class TabViewBadgeLayoutListener implements android.view.View.OnLayoutChangeListener {
    private View anchorView;
    private TabStrip.TabView tabView;

    TabViewBadgeLayoutListener(TabStrip.TabView tabView, View view) {
        this.tabView = tabView;
        this.anchorView = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view2 = this.anchorView;
        // 0 is View.VISIBLE, so invisible or gone anchors leave the badge untouched.
        if (view2.getVisibility() == 0) {
            boolean writetemp;
            TabStrip.TabView tabView = this.tabView;
            View view4 = this.anchorView;
            BadgeIcon helper = tabView.badge;
            if (helper != null) {
                writetemp = true;
            } else {
                writetemp = false;
            }
            // the badge only follows the view it is anchored to
            if (writetemp && view4 == tabView.badgeAnchorView) {
                BadgeIcon badge = tabView.badge;
                if (view4 != tabView.iconView) {
                    TextView textView = tabView.textView;
                }
                // The drawing rect uses the anchor's own coordinates plus its scroll offset; for
                // example, an unscrolled 48x24 view gives bounds 0,0,48,24.
                Rect rect = new Rect();
                view4.getDrawingRect(rect);
                badge.setBounds(rect);
                badge.updateAnchor(view4, null);
            }
        }
    }
}
