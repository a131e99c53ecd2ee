/*
 * Dispatcher that can wake a parked waiter thread. wakeWaiter unparks waiterThread() only when
 * called from a different thread and DispatchSupport.timeSource is null. scheduleResume passes the
 * delay and result holder to FallbackExecutor.INSTANCE.
 */
package app.location;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkableRequest extends ConnectedRequest {
    protected abstract Thread waiterThread();

    protected void scheduleResume(long j, EndpointConnectedState.ResultHolder resultHolder) {
        FallbackExecutor.INSTANCE.schedule(j, resultHolder);
    }

    protected final void wakeWaiter() {
        Thread waiterThread = waiterThread();
        if (Thread.currentThread() != waiterThread && (DispatchSupport.timeSource != null ? UnparkResult.INSTANCE : null) == null) {
            LockSupport.unpark(waiterThread);
        }
    }
}
