/*
 * A pending action that, when executed, calls trimMemory on its target.
 */
package app.location;

final class TrimMemoryAction extends PendingAction {
    private final TrimTarget params;

    TrimMemoryAction(TrimTarget target, ActionOwner owner) {
        super(owner);
        this.params = target;
    }

    @Override
    public final void execute() {
        this.params.trimMemory();
    }
}
