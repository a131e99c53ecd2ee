/*
 * Callback for a stream of values of type V, with separate error and completion signals.
 */
package app.location;

public interface ValueObserver<V> {
   void onError(Throwable error);

   void onComplete();

   void onNext(V value);
}
