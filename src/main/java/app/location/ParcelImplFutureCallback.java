/*
 * Settles a future from a deferred's outcome. It is invoked with null when the deferred succeeded
 * and with the throwable otherwise, maps each case onto the completer, and returns the shared
 * empty result.
 */
package app.location;

import java.util.concurrent.CancellationException;

/**
 * Passes the outcome of a finished deferred on to the completer of its future.
 */
public final class ParcelImplFutureCallback extends LambdaBase implements SingleArgFunction {

    final FutureAdapter.ResultCompleter completer;

    final DeferredResult deferred;

    public ParcelImplFutureCallback(FutureAdapter.ResultCompleter completer, DeferredResult deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            // Cancellation is not stored as an exception: the completer is marked as having
            // attempted a set, and the delegate future is cancelled instead.
            if (th instanceof CancellationException) {
                FutureAdapter.ResultCompleter resultCompleter = this.completer;
                resultCompleter.attemptedSetting = true;
                FutureAdapter.GuardedFuture guardedFuture = resultCompleter.future;
                // The completer's references are cleared only when the delegate accepts the
                // cancel, so a refused cancel leaves them in place.
                if (guardedFuture != null && guardedFuture.delegate.cancel(true)) {
                    resultCompleter.tag = null;
                    resultCompleter.future = null;
                    resultCompleter.cancellationFuture = null;
                }
            } else {
                this.completer.setException(th);
            }
        } else {
            // A null throwable means normal completion, so the completed value can be read here.
            this.completer.set(this.deferred.getCompletedValue());
        }
        return EmptyResult.INSTANCE;
    }
}
