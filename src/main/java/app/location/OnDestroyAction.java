/*
 * Pending action for state 5 that calls onDestroy() on the implementation behind the
 * FragmentDelegate captured at construction.
 */
package app.location;

final class OnDestroyAction implements PendingAction {
    final FragmentDelegate delegate;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        FragmentDelegate.getImpl(this.delegate).onDestroy();
    }

    @Override
    public final int getState() {
        return 5;
    }

    OnDestroyAction(FragmentDelegate delegate) {
        this.delegate = delegate;
    }
}
