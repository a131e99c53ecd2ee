/*
 * Pending action reporting state 4. execute() calls getLastCustomNonConfigurationInstance() on
 * FragmentDelegate.getImpl() of the delegate captured at construction and drops the return value.
 */
package app.location;

final class OnConfigChangedAction implements PendingAction {
    final FragmentDelegate delegate;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        FragmentDelegate.getImpl(this.delegate).getLastCustomNonConfigurationInstance();
    }

    @Override
    public final int getState() {
        return 4;
    }

    OnConfigChangedAction(FragmentDelegate delegate) {
        this.delegate = delegate;
    }
}
