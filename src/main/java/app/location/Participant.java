/*
 * Runnable that captures a consumer and a Bundle, and on run passes the Bundle to the consumer's
 * static consume method.
 */
package app.location;

import android.os.Bundle;

final class Participant implements Runnable {
    private final Bundle bundle;
    private final BundleConsumer params;

    Participant(BundleConsumer paramsVar, Bundle bundle2) {
        this.bundle = bundle2;
        this.params = paramsVar;
    }

    @Override
    public final void run() {
        BundleConsumer.consume(this.params, this.bundle);
    }
}
