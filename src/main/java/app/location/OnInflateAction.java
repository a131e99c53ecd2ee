/*
 * Pending action reporting state 0, the lowest next to OnCreateAction's 1, OnCreateViewAction's 2,
 * OnConfigChangedAction's 4 and OnDestroyAction's 5. execute() hands the captured Activity, saved
 * state and persistent state, in that order, to performActivityCreated() on the stored delegate's
 * implementation.
 */
package app.location;

import android.app.Activity;
import android.os.Bundle;

final class OnInflateAction implements PendingAction {
    final FragmentDelegate delegate;
    final Activity activity;
    final Bundle savedInstanceState;
    final Bundle persistentState;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        FragmentDelegate.getImpl(this.delegate).performActivityCreated(
            this.activity,
            this.savedInstanceState,
            this.persistentState
        );
    }

    @Override
    public final int getState() {
        return 0;
    }

    OnInflateAction(
        FragmentDelegate delegate,
        Activity activity,
        Bundle savedInstanceState,
        Bundle persistentState
    ) {
        this.delegate = delegate;
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.persistentState = persistentState;
    }
}
