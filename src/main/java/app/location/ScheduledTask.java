/*
 * Holds a callable with its delay and time unit until a FutureBridge asks it to start. It then
 * schedules the callable on the owner's executor, wrapped in a ScheduledCall together with the
 * supplied completer. The returned ScheduledFuture represents that pending run.
 */
package app.location;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements FutureBridge.Starter {

    private TaskScheduler owner;
    private Callable callable;
    private long delay;
    private TimeUnit unit;

    public ScheduledTask(final TaskScheduler owner, final Callable callable, long delay, TimeUnit unit) {

        this.owner = owner;
        this.callable = callable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture start(FutureBridge.Completer completer) {
        final TaskScheduler owner = this.owner;
        Callable callable = this.callable;
        long delay = this.delay;
        final TimeUnit unit = this.unit;
        return owner.executor.schedule(new ScheduledCall(owner, callable, completer), delay, unit);
    }

}
