/*
 * Starts itself from the constructor, so waiting begins as soon as the object exists; another
 * party releases it by counting down the package-visible latch and can read timedOut afterward.
 */
package app.location;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Calls the callback's timeout handler unless the latch is counted down in time.
final class TimeoutThread extends Thread {

    private final void onTimeout() {
        // The callback is held weakly; if it has been collected, nothing is called and timedOut
        // stays false.
        TimeoutCallback timeoutCallback = callback.get();
        if (timeoutCallback != null) {
            timeoutCallback.handleTimeout();
            timedOut = true;
        }
    }

    @Override
    public void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS))
                onTimeout();
        } catch (InterruptedException e) {
            // An interrupt is treated the same as the wait running out.
            onTimeout();
        }

    }

    public TimeoutThread(TimeoutCallback callback, long timeoutMillis) {
        this.callback = new WeakReference<>(callback);
        this.timeoutMillis = timeoutMillis;
        latch = new CountDownLatch(1);
        timedOut = false;
        start();
    }
    final CountDownLatch latch;
    boolean timedOut;
    private final long timeoutMillis;
    private final WeakReference<TimeoutCallback> callback;
}
