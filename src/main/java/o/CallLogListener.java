package o;

/**
 * Receives call summary requests.
 *
 * @param <T> The type carried by the request.
 */
public interface CallLogListener<T> {

    /**
     * Called once for each call summary request delivered to this listener.
     */
    void accept(CallSummaryRequest<T> listenerContext);
}
