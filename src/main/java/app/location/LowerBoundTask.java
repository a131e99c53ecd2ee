/*
 * A handler task that runs BoundedRange.updateLowerBound on the range it was created for.
 */
package app.location;

final class LowerBoundTask extends HandlerTask {

    private final BoundedRange owner;

    LowerBoundTask(BoundedRange owner, TaskRunner handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        BoundedRange.updateLowerBound(owner);
    }
}
