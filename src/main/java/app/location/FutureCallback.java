/*
 * Receives the outcome of an asynchronous operation, either a result value or a failure.
 */
package app.location;

public interface FutureCallback<V> {
    void onFailure(Throwable th);

    void onSuccess(V v);
}
