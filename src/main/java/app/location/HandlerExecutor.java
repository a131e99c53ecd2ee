/*
 * Runs each submitted command later on the thread of the given Looper, by posting it to a handler
 * bound to that looper.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** An Executor that posts to a handler. */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Looper looper) {
        handler = new MainLooperHandler(looper);
    }

    public final void execute(Runnable command) {
        handler.post(command);
    }
}
