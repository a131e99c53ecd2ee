/*
 * View base that calls refreshState, inherited from TrackedView, after every visibility or
 * elevation change so dependent state follows those properties. Attaching to a window only defers
 * to the parent class.
 */
package app.location;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ObservedView extends TrackedView {
    public ObservedView(Context context) {
        super(context);
    }

    public ObservedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ObservedView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The refresh runs after the super call, so it sees the new visibility.
        refreshState();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        refreshState();
    }
}
