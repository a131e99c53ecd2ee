/*
 * An event source that, on each read, asks a callable for an error and reports it to the observer.
 * If the callable throws instead, that exception is reported after a fatal-error check.
 */
package app.location;

import java.util.concurrent.Callable;

public final class CallableErrorSource<T> extends EventSource<T> {
    private Callable<? extends Throwable> callable;

    public CallableErrorSource(Callable<? extends Throwable> callable) {
        this.callable = callable;
    }

    @Override // app.location.EventSource
    public final void read(EventObserver<? super T> observer) {
        Throwable error;
        try {
            Throwable result = this.callable.call();
            // The NullPointerException thrown here is caught just below and reported to the
            // observer as the error.
            if (result == null) {
                throw new NullPointerException("Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            }
            error = result;
        } catch (Throwable ex) {
            ErrorChecks.throwIfFatal(ex);
            error = ex;
        }
        Recorder.error(error, observer);
    }
}
