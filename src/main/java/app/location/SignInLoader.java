/*
 * Blocks a background load until each connector that reports required work calls onComplete, or
 * five seconds pass. Semaphore permits count those completions, and onStartLoading clears them
 * before forcing a new load.
 */
package app.location;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends BackgroundLoader implements BackgroundLoadable {
    private final Semaphore semaphore = new Semaphore(0);
    private final Set connectors;

    public SignInLoader(Context context, Set connectors) {
        super(context);
        this.connectors = connectors;
    }

    @Override
    public final Object loadInBackground() {
        int count = 0;
        Iterator iterator = connectors.iterator();
        while (iterator.hasNext()) {
            if (((ApiConnector) iterator.next()).isRequired(this)) {
                ++count;
            }
        }
        // Wait up to 5 seconds for every connector that reported pending work.
        try {
            // The boolean result is ignored, so a timeout ends the load just like success; with a
            // count of 0 it returns at once.
            semaphore.tryAcquire(count, 5, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", ex);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onStartLoading() {
        // Discards permits left from an earlier load so they cannot satisfy this wait.
        semaphore.drainPermits();
        forceLoad();
    }

    @Override
    public final void onComplete() {
        semaphore.release();
    }
}
