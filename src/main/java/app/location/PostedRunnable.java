/*
 * When run, hands the wrapped runnable to the coordinator's enqueue, between its prepare and
 * finish calls; the poster argument is not stored.
 */
package app.location;

final class PostedRunnable implements Runnable {
    private final Runnable runnable;
    private final WorkCoordinator coordinator;

	PostedRunnable(TaskPoster poster, WorkCoordinator coordinator, Runnable runnable) {
        this.coordinator = coordinator;
		this.runnable = runnable;
    }

    @Override
    public final void run() {
		// Calls prepare, enqueue and finish in that order on the same coordinator.
		this.coordinator.prepare();
		this.coordinator.enqueue(this.runnable);
		this.coordinator.finish();
    }
}
