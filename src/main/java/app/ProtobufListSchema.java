/*
 * Reads and writes list fields of a message at raw offsets through UnsafeAccess. Before a list is
 * handed out for changes or merged into, an unmodifiable list is replaced in the field by a
 * modifiable copy.
 */
package app;

import java.util.List;

final class ProtobufListSchema implements ListFieldSchema {
    private static <E> ProtoList<E> listAt(Object obj, long j) {
        return (ProtoList) UnsafeAccess.getObject(obj, j);
    }

    @Override
    public final <L> List<L> mutableListAt(Object obj, long j) {
        ProtoList listAt = listAt(obj, j);
        if (listAt.isModifiable()) {
            return listAt;
        }
        int size = listAt.size();
        // Capacity is 10 for an empty list and double the size otherwise; for example, size 6
        // gives 12.
        ProtoList read = listAt.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        UnsafeAccess.putObject(obj, j, read);
        return read;
    }

    @Override
    public final void makeImmutableListAt(Object obj, long j) {
        listAt(obj, j).makeImmutable();
    }

    @Override
    public final <E> void mergeListsAt(Object obj, Object obj2, long j) {
        ProtoList listAt = listAt(obj, j);
        ProtoList listAt2 = listAt(obj2, j);
        int size = listAt.size();
        int size2 = listAt2.size();
        // The first list is appended to only when both lists are non-empty. When the first is
        // empty, the second list object itself is stored, so both messages then hold the same
        // list; for example, sizes 0 and 3 store obj2's list in obj.
        if (size > 0 && size2 > 0) {
            if (!listAt.isModifiable()) {
                listAt = listAt.mutableCopyWithCapacity(size + size2);
            }
            listAt.addAll(listAt2);
        }
        if (size > 0) {
            listAt2 = listAt;
        }
        UnsafeAccess.putObject(obj, j, listAt2);
    }
}
