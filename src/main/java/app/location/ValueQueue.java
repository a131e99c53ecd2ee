package app.location;

/**
 * A queue that values are offered to (AbstractOfferLong and AbstractSendOnlyAtomicInt refuse them).
 */
public interface ValueQueue<T> {
    boolean offer(T value);
}
