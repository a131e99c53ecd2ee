/*
 * Builds a read-only iterator whose elements are produced on demand by a subclass's computeNext,
 * which signals the end by calling endOfData. hasNext computes and caches one element, and next
 * hands it out and clears the cache. Each element is therefore computed only once, however often
 * hasNext is called before next.
 */
package app.location;

import java.util.NoSuchElementException;

public abstract class LazyIterator<T> extends ReadOnlyIterator<T> {
    private T nextValue;
    private State state = State.NOT_READY;

    protected LazyIterator() {
    }

    protected abstract T computeNext();

    /**
     * Subclasses return this value from computeNext. The end is reported because DONE is set here,
     * and the returned null is never handed out.
     */
    protected final T endOfData() {
        state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        boolean isValid = state != State.FAILED;
        if (isValid) {
            switch (state) {
                case DONE:
                    return false;
                case READY:
                    return true;
                default:
                    // Stays FAILED if computeNext() throws.
                    state = State.FAILED;
                    nextValue = computeNext();
                    // The end is signalled only through endOfData, so a plain null returned by
                    // computeNext still counts as an element.
                    if (state != State.DONE) {
                        state = State.READY;
                        return true;
                    }
                    return false;
            }
        }
        // Reached only after computeNext has thrown; the iterator stays failed from then on.
        throw new IllegalStateException();
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to NOT_READY makes the following hasNext call compute a fresh element.
        state = State.NOT_READY;
        T result = nextValue;
        nextValue = null;
        return result;
    }

    enum State {
        READY, NOT_READY, DONE, FAILED
    }
}
