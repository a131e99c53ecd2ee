/*
 * Queue base that is backed by an atomic integer counter but refuses offer with
 * UnsupportedOperationException, so items can never be pushed in through SimpleQueue.
 */
package app.location;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractSendOnlyAtomicInt<T> extends AtomicInteger implements SimpleQueue<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
