/*
 * Reads and replaces a List field stored at a raw offset j inside an object, through UnsafeAccess,
 * so callers can get a writable list, merge a second object's list into the first, or freeze the
 * list. Two shared singletons exist, and the private constructor keeps the nested classes the only
 * subclasses. The copy-on-write strategy accepts plain, lazy and primitive protobuf lists and
 * swaps a frozen list for a mutable copy before writing. The protobuf strategy casts every field
 * value to Internal.ProtobufList.
 */
package app.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class ListFieldStrategy {
    private static final ListFieldStrategy COPY_ON_WRITE = new CopyOnWriteStrategy();
    private static final ListFieldStrategy PROTOBUF = new ProtobufStrategy();

    private ListFieldStrategy() {
    }

    abstract <L> List<L> mutableList(Object object, long j);

    abstract <E> void mergeLists(Object object, Object object2, long j);

    abstract void makeImmutable(Object object, long j);

    static ListFieldStrategy copyOnWrite() {
        return COPY_ON_WRITE;
    }

    static ListFieldStrategy protobuf() {
        return PROTOBUF;
    }

    static final class CopyOnWriteStrategy extends ListFieldStrategy {
        /**
         * Runtime class of the JDK unmodifiable wrapper, used to spot lists that are already
         * frozen or must be copied before writing.
         */
        private static final Class<?> UNMODIFIABLE_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

        private CopyOnWriteStrategy() {
            super();
        }

        @Override
        final <L> List<L> mutableList(Object obj, long j) {
            return getMutableListWithCapacity(obj, j, 10);
        }

        @Override
        final void makeImmutable(Object obj, long j) {
            // Lazy lists are replaced by their unmodifiable view and other lists by a JDK wrapper;
            // primitive protobuf lists are frozen in place, and already-wrapped lists return
            // early, so in both of those cases the field is not rewritten.
            List list = (List) UnsafeAccess.getObject(obj, j);
            if (list instanceof LazyList) {
                list = ((LazyList) list).getUnmodifiableView();
            } else if (!UNMODIFIABLE_CLASS.isAssignableFrom(list.getClass())) {
                if ((list instanceof PrimitiveList) && (list instanceof Internal.ProtobufList)) {
                    Internal.ProtobufList protobufList = (Internal.ProtobufList) list;
                    if (protobufList.isModifiable()) {
                        protobufList.makeImmutable();
                        return;
                    }
                    return;
                }
                list = Collections.unmodifiableList(list);
            } else {
                return;
            }
            UnsafeAccess.putObject(obj, j, list);
        }

        /**
         * i is the spare capacity to add; an empty list becomes a fresh list of the matching kind
         * sized i, while a frozen list with elements is copied into one sized list.size() + i,
         * e.g. 3 elements with i = 10 gives capacity 13.
         */
        private static <L> List<L> getMutableListWithCapacity(Object obj, long j, int i) {
            List protoList;
            List list = (List) UnsafeAccess.getObject(obj, j);
            if (list.isEmpty()) {
                if (list instanceof LazyList) {
                    protoList = new LazyArrayList(i);
                } else if ((list instanceof PrimitiveList) && (list instanceof Internal.ProtobufList)) {
                    protoList = ((Internal.ProtobufList) list).mutableCopyWithCapacity(i);
                } else {
                    protoList = new ArrayList(i);
                }
                UnsafeAccess.putObject(obj, j, protoList);
            } else if (UNMODIFIABLE_CLASS.isAssignableFrom(list.getClass())) {
                protoList = new ArrayList(list.size() + i);
                protoList.addAll(list);
                UnsafeAccess.putObject(obj, j, protoList);
            } else if (list instanceof UnmodifiableLazyList) {
                protoList = new LazyArrayList(list.size() + i);
                protoList.addAll((UnmodifiableLazyList) list);
                UnsafeAccess.putObject(obj, j, protoList);
            } else {
                // An already writable list is returned as is, with no copy and no field write.
                protoList = list;
                if ((list instanceof PrimitiveList) && (list instanceof Internal.ProtobufList)) {
                    Internal.ProtobufList protobufList = (Internal.ProtobufList) list;
                    if (!protobufList.isModifiable()) {
                        protoList = protobufList.mutableCopyWithCapacity(list.size() + i);
                        UnsafeAccess.putObject(obj, j, protoList);
                    }
                }
            }
            return protoList;
        }

        @Override
        final <E> void mergeLists(Object obj, Object obj2, long j) {
            List other = (List) UnsafeAccess.getObject(obj2, j);
            // Sizing by the other list's length lets addAll append without regrowing.
            List mine = getMutableListWithCapacity(obj, j, other.size());
            int size = mine.size();
            int size2 = other.size();
            if (size > 0 && size2 > 0) {
                mine.addAll(other);
            }
            // When this object's list was empty the field is set to the other object's list
            // instance itself, so both objects then share one list.
            UnsafeAccess.putObject(obj, j, size > 0 ? mine : other);
        }
    }

    static final class ProtobufStrategy extends ListFieldStrategy {
        private ProtobufStrategy() {
            super();
        }

        @Override
        final <L> List<L> mutableList(Object obj, long j) {
            Internal.ProtobufList protobufList = (Internal.ProtobufList) UnsafeAccess.getObject(obj, j);
            if (protobufList.isModifiable()) {
                return protobufList;
            }
            int size = protobufList.size();
            // Capacity doubles the current size, e.g. 5 elements gives 10; an empty list gets 10.
            protobufList = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            UnsafeAccess.putObject(obj, j, protobufList);
            return protobufList;
        }

        @Override
        final void makeImmutable(Object obj, long j) {
            ((Internal.ProtobufList) UnsafeAccess.getObject(obj, j)).makeImmutable();
        }

        @Override
        final <E> void mergeLists(Object obj, Object obj2, long j) {
            Internal.ProtobufList protobufList = (Internal.ProtobufList) UnsafeAccess.getObject(obj, j);
            Internal.ProtobufList protobufList2 = (Internal.ProtobufList) UnsafeAccess.getObject(obj2, j);
            int size = protobufList.size();
            int size2 = protobufList2.size();
            if (size > 0 && size2 > 0) {
                // A frozen list is copied with room for both, e.g. 3 + 4 gives capacity 7, before
                // appending.
                if (!protobufList.isModifiable()) {
                    protobufList = protobufList.mutableCopyWithCapacity(size + size2);
                }
                protobufList.addAll(protobufList2);
            }
            // As in the copy-on-write merge, an empty list here leaves the field pointing at the
            // other object's list instance.
            UnsafeAccess.putObject(obj, j, size > 0 ? protobufList : protobufList2);
        }
    }
}
