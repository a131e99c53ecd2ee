/*
 * Window of length elements starting at offset within a parent ImmutableList, sharing the parent's
 * storage rather than copying it. Reads and nested sublists translate indexes by offset into the
 * parent, so a sublist of a sublist still points straight at the parent. For example, with offset
 * 2, subList(1, 3) asks the parent for (3, 5).
 */
package app.location;

import java.util.List;

final class SubList extends ImmutableList {
    final transient int length;
    final ImmutableList parent;
    final transient int offset;

    SubList(ImmutableList immutableList, int offset, int length) {
        this.parent = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final ImmutableList subListUnchecked(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        ImmutableList immutableList = parent;
        int start = offset;
        return immutableList.subListUnchecked(fromIndex + start, toIndex + start);
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, length, "index");
        return parent.get(i + offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return subListUnchecked(fromIndex, toIndex);
    }

    @Override
    final int startOffset() {
        return parent.startOffset() + offset;
    }

    @Override
    final int endOffset() {
        // Offsets add up through the parent, so toArray copies the right slice of the shared
        // array.
        return parent.startOffset() + offset + length;
    }

    @Override
    final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    final boolean isPartialView() {
        return true;
    }
}
