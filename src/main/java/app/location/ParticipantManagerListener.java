/*
 * Read-only iterator over an array. The next method returns items in index order, hasNext compares
 * the index with the array length, and remove always throws.
 */
package app.location;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ParticipantManagerListener<T> implements Iterator<T>, KMappedMarker {
    private int index;
    private final T[] items;

    @Override
    public final T next() {
        try {
            // The index is incremented even when the access fails, which the catch below undoes.
            return this.items[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Restoring the index keeps it at the length after a failed next, so hasNext stays
            // false and later calls fail the same way.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.items.length;
    }

    public ParticipantManagerListener(T[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "array");
        this.items = tArr;
    }
}
