/*
 * View group that both constructors configure the same way: ordering 1, then a FadeTransition
 * built with 2, a BoundsTransition and a FadeTransition built with 1, in that order.
 */
package app.location;

import android.content.Context;
import android.util.AttributeSet;

public final class EventView extends TransitionGroup {

    public EventView() {
        initialize();
    }

    public EventView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    private void initialize() {
        setOrdering(1);
        addTransition(new FadeTransition(2)).addTransition(new BoundsTransition()).addTransition(new FadeTransition(1));
    }
}
