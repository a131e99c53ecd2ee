/*
 * Yields start, start+step and so on until it reaches end, with end included. It is empty if start
 * already lies past end in the step's direction.
 */
package app.location;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends kotlin.collections.LongIterator {
    private final long step;
    private final long end;
    private boolean hasMore;
    private long current;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;

        // For example, start 5, end 1 and step 1 give an empty iterator; a step of -1 gives
        // 5,4,3,2,1.
        boolean stillGoing = step > 0 ? start <= end : start >= end;
        this.hasMore = stillGoing;
        this.current = stillGoing ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final long nextLong() {
        long value = current;
        // Returning end clears hasMore, and any later call throws NoSuchElementException.
        if (value == end) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            current = value + step;
        }
        return value;
    }
}
