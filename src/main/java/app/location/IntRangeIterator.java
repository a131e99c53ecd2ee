/*
 * Walks the integers from start toward end in steps of step, including end, as a primitive int
 * iterator. The constructor decides whether any values exist, and nextInt stops after it returns
 * end.
 */
package app.location;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends kotlin.collections.IntIterator {
    private final int end; private final int step;
    private int next;
    private boolean more;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;

        boolean z;
        // The range is empty when step is positive and start exceeds end, or when step is not
        // positive and start is below end; for example, (5, 1, 1) yields nothing.
        if (this.step > 0 ? start > end : start < end) {
            z = false;
        } else {
            z = true;
        }
        this.more = z;
        // When there are no values, next is set to end so that the first nextInt call reaches the
        // end check and throws.
        this.next = !this.more ? this.end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.more;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Reaching end returns it once and clears more; for example, (1, 7, 3) gives 1, 4 and 7,
        // then stops.
        if (value == this.end) {
            if (!this.more) {
                throw new NoSuchElementException();
            } else {
                this.more = false;
            }
        } else {
            this.next += this.step;
        }
        return value;
    }
}
