/*
 * Immutable list over the first count elements of a backing array, starting at index 0 and never a
 * partial view; slots past count are ignored. get rejects indexes outside 0..count-1 as well as
 * null slots.
 */
package app.location;

import java.util.Objects;

final class ArrayImmutableList<E> extends ImmutableListBase<E> {

    static final ImmutableListBase<Object> EMPTY = new ArrayImmutableList<>(new Object[0], 0);

    private transient Object[] elements;

    private final transient int count;

    ArrayImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.count = i;
    }

    @Override
    final int copyIntoArray(Object[] objArr, int i) {
        // Returns the next free index: copying 3 elements at offset 2 fills 2..4 and returns 5.
        System.arraycopy(this.elements, 0, objArr, i, this.count);
        return i + this.count;
    }

    @Override
    final Object[] internalArray() {
        return this.elements;
    }

    @Override
    final boolean isPartialView() {
        return false;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override // java.util.List
    public final E get(int i) {
        int size = this.count;
        if (i >= 0 && i < size) {
            Object obj = this.elements[i];
            Objects.requireNonNull(obj);
            return (E) obj;
        }
        throw new IndexOutOfBoundsException(Checks.Messages.Index.format(i, size, "index"));
    }

    @Override
    final int internalArrayEnd() {
        return this.count;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.count;
    }
}
