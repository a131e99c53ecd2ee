package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler that also keeps a reference to the main looper.
 */
public class MainLooperHandler extends Handler {

    /**
     * Kept alongside the handler's own looper, which may differ from it.
     */
    private final Looper mainLooper = Looper.getMainLooper();

    /**
     * Uses the looper of the current thread.
     */
    public MainLooperHandler() {
    }

    /**
     * Uses the given looper.
     */
    public MainLooperHandler(Looper looper) {
        // Messages run on the given looper's thread.
        super(looper);
    }

    /**
     * Uses the given looper and callback.
     */
    public MainLooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
