/*
 * Stores the arguments of a clear call so it can be handed around as a Runnable; run passes them
 * to params.clear.
 */
package app.location;

final class ClearRunnable implements Runnable {
    private final String tag;
    private final long timestamp;
    private final Object payload;
    private final DirectCallLogListQuery$Params params;
    private final String message;

    ClearRunnable(DirectCallLogListQuery$Params params, String tag, String message, Object payload, long timestamp) {
        this.tag = tag;
        this.message = message;
        this.payload = payload;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The constructor takes message before tag, but clear receives tag first.
        this.params.clear(this.tag, this.message, this.payload, this.timestamp);
    }
}
