/*
 * Completes FragmentDelegate's deferred setup. When the delegate arrives it is stored, every
 * queued lifecycle action is replayed on it in order, and then the queue and the buffered saved
 * state are discarded.
 */
package app.location;

import java.util.LinkedList;

final class DelegateCallbackImpl implements DelegateCallback {
    final FragmentDelegate fragmentDelegate;

    @Override
    public final void onDelegateReady(LifecycleDelegate delegate) {
        // The delegate is stored first, so the actions replayed below and any later lifecycle
        // calls reach it directly.
        FragmentDelegate.setDelegate(this.fragmentDelegate, delegate);
        for (PendingAction action : (LinkedList<PendingAction>) FragmentDelegate.getPendingActions(this.fragmentDelegate)) {
            action.execute(FragmentDelegate.getDelegate(this.fragmentDelegate));
        }
        FragmentDelegate.getPendingActions(this.fragmentDelegate).clear();
        FragmentDelegate.clearSavedState(this.fragmentDelegate, null);
    }

    DelegateCallbackImpl(FragmentDelegate fragmentDelegate) {
        this.fragmentDelegate = fragmentDelegate;
    }
}
