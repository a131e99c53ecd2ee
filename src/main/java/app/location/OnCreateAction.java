/*
 * Pending action for state 1 that replays performCreate() with the captured Bundle on the stored
 * FragmentDelegate's implementation. this.delegate picks the field over the same-named execute()
 * parameter.
 */
package app.location;

import android.os.Bundle;

final class OnCreateAction implements PendingAction {
    final FragmentDelegate delegate;
    final Bundle savedInstanceState;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        FragmentDelegate.getImpl(this.delegate).performCreate(savedInstanceState);
    }

    @Override
    public final int getState() {
        return 1;
    }

    OnCreateAction(FragmentDelegate delegate, Bundle bundle) {
        this.delegate = delegate;
        savedInstanceState = bundle;
    }
}
