package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler subclass exposing the standard Handler constructors.
 */
public class CallbackHandler extends Handler {

    /**
     * Uses the looper of the current thread.
     */
    public CallbackHandler () {
        // Throws if the calling thread has no Looper.
        super ();
    }

    /**
     * Uses the given looper.
     */
    public CallbackHandler (final Looper looper) {
        // Messages run on the thread owning this looper.
        super (looper);
    }

    /**
     * Uses the given looper and callback.
     */
    public CallbackHandler (final Looper looper, final Callback callback) {
        // The callback sees messages before handleMessage.
        super (looper, callback);
    }
}
