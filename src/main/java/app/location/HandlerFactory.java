package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes a Handler on a looper whose messages are not held back by the looper's sync barriers.
 */
final class HandlerFactory {
    private HandlerFactory() {
    }

    static Handler create(Looper looper) {
        // Handler.createAsync exists from API level 28, so this call needs that level.
        return Handler.createAsync(looper);
    }
}
