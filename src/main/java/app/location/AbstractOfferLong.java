/*
 * Base class that is an AtomicLong and a SimpleQueue, but whose offer always throws
 * UnsupportedOperationException.
 */
package app.location;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractOfferLong<T> extends AtomicLong implements SimpleQueue<T> {
    @Override // app.location.SimpleQueue
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
