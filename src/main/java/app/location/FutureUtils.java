package app.location;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Static helpers for futures.
 */
public final class FutureUtils extends AbstractHelper {
  /**
   * Registers a callback to be run on {@code executor} once {@code future} completes.
   *
   * @param future The future to attach the callback to.
   * @param callback The callback to invoke when {@code future} is completed.
   * @param executor The executor to run {@code callback} when the future completes.
   */
  public static <V> void addCallback(
      ObservableFuture<V> future, ResultCallback<? super V> callback, Executor executor) {
    // The runnable keeps the future itself, so the outcome is read only when the listener fires on
    // the executor, not when the callback is registered.
    future.addListener(new CallbackRunnable<V>(future, callback), executor);
  }

  /**
   * Delivers the result of a completed future to a callback.
   */
  static final class CallbackRunnable<V> implements Runnable {
    private Future<V> future;
    private ResultCallback<? super V> callback;

    CallbackRunnable(Future<V> future, ResultCallback<? super V> callback) {
      this.future = future;
      this.callback = callback;
    }

    @Override
    public final void run() {
      // Futures that expose their failure directly report it without unwrapping.
      if (future instanceof FailableFuture) {
        // A null failure means none is reported directly, so control falls through to the ordinary
        // done check below.
        Throwable failure = ((FailableFuture) future).getFailure();
        if (failure != null) {
          callback.onFailure(failure);
          return;
        }
      }
      V knownValue;
      try {
        // Running before completion breaks the listener contract; the exception is caught below
        // and reaches onFailure instead of the executor.
        if (!future.isDone()) {
          Object[] args = {future};
          throw new IllegalStateException(CommonUtils.format("Future was expected to be done: %s", args));
        }
        knownValue = CommonUtils.getDone(future);
      } catch (ExecutionException e) {
        // The cause is unwrapped so the callback sees the original exception rather than the
        // ExecutionException wrapper.
        callback.onFailure(e.getCause());
        return;
      } catch (RuntimeException | Error e) {
        callback.onFailure(e);
        return;
      }
      // onSuccess sits outside the try, so an exception thrown by the callback itself is never
      // routed back into onFailure.
      callback.onSuccess(knownValue);
    }

    @Override public final String toString() {
      ToStringSupport.Builder builder = new ToStringSupport.Builder(getClass().getSimpleName(), (byte) 0);
      ResultCallback<? super V> callback = this.callback;
      // Append the callback as an unnamed value.
      ToStringSupport.Builder.ValueHolder holder = new ToStringSupport.Builder.ValueHolder((byte) 0);
      // Appends the holder at the tail of the builder's linked list, keeping values in insertion
      // order.
      builder.holderTail.next = holder;
      builder.holderTail = holder;
      holder.value = callback;
      return builder.toString();
    }
  }
}
