/*
 * Dispatcher base that can run its own queued tasks and keeps a use count. delayNanos and
 * pollRunNext report 0 when a task is ready or was just run, and Long.MAX_VALUE when there is
 * none. runNextTask and pollRunNext remove and run the first queued task. Releases through
 * decrementUseCount call onIdle once the count falls to zero or below, but only if an increment
 * has set wakeRequested.
 */
package app.location;

public abstract class ConnectedRequest extends TaskDispatcher {
    public TaskQueue<QueuedTask<?>> pendingTasks;
    public long useCount;
    public boolean wakeRequested;

    protected long delayNanos() {
        TaskQueue<QueuedTask<?>> taskQueue = pendingTasks;
        if (taskQueue == null) {
            return Long.MAX_VALUE;
        }
        return !taskQueue.isEmpty() ? 0L : Long.MAX_VALUE;
    }

    public final boolean runNextTask() {
        QueuedTask<?> task;
        TaskQueue<QueuedTask<?>> taskQueue = pendingTasks;
        if (taskQueue == null || (task = taskQueue.isEmpty() ? null : taskQueue.removeFirst()) == null) {
            return false;
        }
        task.run();
        return true;
    }

    /**
     * Adds 1 and sets wakeRequested; a non-null obj throws instead.
     */
    public static void incrementUseCount$default(ConnectedRequest connectedRequest, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
        }
        connectedRequest.useCount += 1L;
        connectedRequest.wakeRequested = true;
    }

    public static void decrementUseCount$default(ConnectedRequest connectedRequest, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decrementUseCount");
        }
        connectedRequest.decrementUseCount(false);
    }

    @Override // app.location.TaskDispatcher
    public final TaskDispatcher limitedParallelism(int i) {
        DispatchSupport.checkParallelism(i);
        return this;
    }

    public final void decrementUseCount(boolean z) {
        // A flagged release counts in the upper 32 bits of the use count.
        long useCountStep = z ? 4294967296L : 1L;
        long j = this.useCount - useCountStep;
        this.useCount = j;
        // Example: a count of 2^32 + 1 after decrementUseCount(true) is 1 and returns here; a
        // further decrementUseCount(false) reaches 0 and continues.
        if (j > 0) {
            return;
        }
        DebugSupport.checkAssertions();
        // Nothing here clears wakeRequested, so once it is set, every later drop to zero or below
        // calls onIdle again.
        if (this.wakeRequested) {
            onIdle();
        }
    }

    protected boolean isQueueEmpty() {
        TaskQueue<QueuedTask<?>> taskQueue = this.pendingTasks;
        return taskQueue == null || taskQueue.isEmpty();
    }

    public void onIdle() {
    }

    /**
     * Returns the flagged step, 2^32, whatever z is.
     */
    public static long useCountStep$default(boolean z) {
        return 4294967296L;
    }

    public long pollRunNext() {
        boolean z;
        TaskQueue<QueuedTask<?>> taskQueue = pendingTasks;
        if (taskQueue == null) {
            z = false;
        } else {
            QueuedTask<?> task = taskQueue.isEmpty() ? null : taskQueue.removeFirst();
            if (task == null) {
                z = false;
            } else {
                task.run();
                z = true;
            }
        }
        return z ? 0L : Long.MAX_VALUE;
    }
}
