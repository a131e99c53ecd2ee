/*
 * Holds a non-null value atomically; dispose clears it and passes it to release at most once.
 */
package app.location;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable {
    protected DisposableReference(T t) {
        super(t);
        if (t == null) {
            throw new NullPointerException("value is null");
        }
    }

    @Override // app.location.Disposable
    public final void dispose() {
        // The get check skips the write once disposed; getAndSet then lets only the caller that
        // takes the value call release, even when dispose runs concurrently.
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                release(andSet);
            }
        }
    }

    protected abstract void release(T t);
}
