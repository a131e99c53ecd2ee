/*
 * Pending action for state 2 that builds the fragment's view from the inflater, parent group and
 * Bundle captured at construction, and places it inside the given FrameLayout.
 */
package app.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class OnCreateViewAction implements PendingAction {
    final FragmentDelegate delegate;
    final FrameLayout container;
    final LayoutInflater inflater;
    final ViewGroup group;
    final Bundle savedInstanceState;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        // Clearing the container first keeps it to one child, so replaying this action does not
        // stack a second view on top of the first.
        container.removeAllViews();

        View view = FragmentDelegate.getImpl(this.delegate).onCreateView(inflater, group, savedInstanceState);
        container.addView(view);
    }

    @Override
    public final int getState() {
        return 2;
    }

    OnCreateViewAction(FragmentDelegate delegate, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.delegate = delegate;
        container = frameLayout;
        inflater = layoutInflater;
        group = viewGroup;
        savedInstanceState = bundle;
    }
}
