/*
 * Handler subclass: the no-argument form uses the calling thread's Looper, as Handler's default
 * constructor does, and the other form uses the given Looper.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler() {
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}
