/*
 * List iterator driven by a cursor that sits between elements. next reads at the cursor and then
 * advances; previous steps back and then reads. Subclasses only supply get(i).
 */
package app.location;

import java.util.NoSuchElementException;

import com.google.common.base.Preconditions;

abstract class IndexedListIterator extends UnmodifiableListIterator {
    private final int size;
    private int position;

    protected IndexedListIterator(int size, int position) {
        // The cursor may equal size, which places it after the last element, but it may not exceed
        // size.
        Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.position;
        this.position = i + 1;
        return get(i);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Example: a cursor of 3 moves to 2 and element 2 is returned, so a following next()
        // returns that same element again.
        int i = this.position - 1;
        this.position = i;
        return get(i);
    }

    protected abstract Object get(int i);

    @Override
    public final boolean hasNext() {
        return this.position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
