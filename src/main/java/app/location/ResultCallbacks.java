package app.location;

/**
 * The callbacks of a result: a ResultCallback is told the result (ResultDelivery).
 */
public final class ResultCallbacks {
    public interface ResultCallback {
        /**
         * Receives the result once it has been delivered.
         */
        void onResult(CallbackResult result);
    }
}
