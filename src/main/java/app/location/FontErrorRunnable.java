/*
 * Carries a failure reason so it can be posted to a handler and later report that reason to the
 * font callback.
 */
package app.location;

final class FontErrorRunnable implements Runnable {
    final FontRequestDispatcher dispatcher;
    final FontResources.Callback callback;
    final int reason;

    FontErrorRunnable(FontRequestDispatcher dispatcher, FontResources.Callback callback, int reason) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // Runs on the thread of whichever handler this runnable was posted to.
        callback.onLoadFailed(reason);
    }
}
