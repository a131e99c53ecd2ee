/*
 * Wraps a result and its callback as a Runnable, so the callback can be invoked later on whichever
 * thread runs it.
 */
package app.location;

public final class ResultDelivery implements Runnable {

    public static enum State {

        UNKNOWN,
        NONE,
        READY,
        FIRED
    }

    public CallbackResult result;
    public ResultCallbacks.ResultCallback callback;

    public ResultDelivery(CallbackResult result, ResultCallbacks.ResultCallback v) {
        this.result = result;
        this.callback = v;
    }

    /**
     * The callback must be assigned before run is called.
     */
    public ResultDelivery() {
    }

    @Override
    public final void run() {
        var result = this.result;
        this.callback.onResult(result);
    }
}
