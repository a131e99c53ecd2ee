/*
 * Iterator over an ImmutableList that reads each element through the list's own get, starting at a
 * given cursor.
 */
package app.location;

final class ListItrOfList extends IndexedListIterator {
    private final ImmutableList list;

    ListItrOfList(ImmutableList immutableList, int i) {
        super(immutableList.size(), i);
        this.list = immutableList;
    }

    @Override
    protected final Object get(int i) {
        return list.get(i);
    }
}
