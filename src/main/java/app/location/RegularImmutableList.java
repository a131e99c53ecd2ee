/*
 * Immutable list backed by an array plus a count of how many leading slots are in use, with a
 * shared empty instance. Because the array prefix is the whole list, the offsets are 0 and size,
 * internalArray exposes the array for toArray's direct copy, and the list is never a partial view.
 */
package app.location;

final class RegularImmutableList extends ImmutableList {
    static final ImmutableList EMPTY;
    final transient Object[] array;
    private final transient int size;

    static {
        EMPTY = new RegularImmutableList(new Object[0], 0);
    }

    RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    final int copyIntoArray(Object[] objArr, int i) {
        // Writes starting at the given offset of the target; returns the index just past the
        // last element copied.
        System.arraycopy(this.array, 0, objArr, i, this.size);
        return i + this.size;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size, "index");
        Object result = array[index];
        // Throws a NullPointerException if the slot holds null.
        result.getClass();
        return result;
    }

    @Override
    final int startOffset() {
        return 0;
    }

    @Override
    final int endOffset() {
        return size;
    }

    @Override
    final Object[] internalArray() {
        return array;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    final boolean isPartialView() {
        return false;
    }
}
