package app.location;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Carries an AtomicLong value. offer always throws UnsupportedOperationException.
 */
public abstract class AbstractOfferLong<T> extends AtomicLong implements ValueQueue<T> {
    @Override // app.location.ValueQueue
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
