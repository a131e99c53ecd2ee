/*
 * Hands a Bundle from a callback thread to a waiting thread. Both receiveBundle and awaitResult
 * synchronize on the AtomicReference; the first stores the Bundle, sets the flag and notifies, and
 * the second waits on that same lock.
 */
package app.location;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultWaiter extends BundleReceiverStub {
    private final AtomicReference<Bundle> result = new AtomicReference();
    private boolean received;

    @Override
    public final void receiveBundle(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.received = true;
            } finally {
                this.result.notify();
            }
        }
    }

    // Waits up to the given time for a result; returns null if interrupted.
    public final Bundle awaitResult(long millis) {
        synchronized (this.result) {
            // The flag is checked under the lock, so a result that arrived earlier is returned
            // without waiting.
            if (!this.received) {
                try {
                    // On timeout the reference still holds null, which is returned. A millis of 0
                    // waits with no limit.
                    this.result.wait(millis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return this.result.get();
        }
    }
}
