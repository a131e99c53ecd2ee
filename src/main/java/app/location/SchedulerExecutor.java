/*
 * Dispatcher that sends every Runnable to its own WorkerScheduler, built from the pool sizes, idle
 * keep-alive and name given at construction. dispatch ignores its context argument, and close
 * shuts the scheduler down.
 */
package app.location;

public class SchedulerExecutor extends ClosableDispatcher {
    private final int corePoolSize;
    private final int maxPoolSize;
    private final long idleTimeNanos;
    private final String schedulerName;
    /**
     * Package-visible and non-final, so it can be replaced after construction; dispatch and close
     * always use the current instance.
     */
    WorkerScheduler scheduler;

    public SchedulerExecutor() {
        // Default sizes and keep-alive come from SchedulerDefaults, under the name
        // CoroutineScheduler.
        this(SchedulerDefaults.corePoolSize, SchedulerDefaults.maxPoolSize, SchedulerDefaults.idleWorkerKeepAliveNs, "CoroutineScheduler");
    }

    public SchedulerExecutor(int i, int i2, long j, String str) {
        this.corePoolSize = i;
        this.maxPoolSize = i2;
        this.idleTimeNanos = j;
        this.schedulerName = str;
        this.scheduler = new WorkerScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        WorkerScheduler.dispatchDefault(this.scheduler, runnable);
    }

    @Override
    public void close() {
        this.scheduler.close();
    }
}
