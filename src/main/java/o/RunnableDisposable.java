/*
 * Disposable reference whose release step runs the held object as a Runnable; toString reports
 * disposed once the reference has been cleared.
 */
package o;

import app.location.DisposableReference;

public final class RunnableDisposable extends DisposableReference {
    @Override
    protected final void release(Object object) {
        ((Runnable) object).run();
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final String toString() {
        // Disposed is true when get() returns null, which is also the value printed after it.
        return new StringBuilder("RunnableDisposable(disposed=").append(get() == null).append(", ").append(get()).append(")").toString();
    }
}
