/*
 * When run, has the coordinator process its work item and then calls afterProcessing, in that
 * order.
 */
package app.location;

final class SortedRunnable implements Runnable {
    private final WorkItem item;
    private final WorkCoordinator coordinator;

    SortedRunnable(WorkCoordinator component, WorkItem workItem) {
        this.item = workItem;
        this.coordinator = component;
    }

    @Override
    public final void run() {
        WorkCoordinator.process(this.coordinator, this.item);
        this.coordinator.afterProcessing();
    }
}
