/*
 * Sorted set backed by an ElementList that must already be in comparator order, because every
 * lookup uses binary search on it. Head, tail and sub views are slices of the same list, and the
 * descending view is the reversed list with a reversed comparator. An empty result is always a set
 * with no elements, and the shared NATURAL_EMPTY_SET is reused when the comparator equals natural
 * ordering.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

final class RegularSortedSet<E> extends SortedSetBase<E> {
    static final RegularSortedSet<Comparable> NATURAL_EMPTY_SET = new RegularSortedSet<>(ElementList.empty(), Orderings.NATURAL);

    /**
     * Marked transient, so default serialization skips the element list.
     */
    private transient ElementList<E> elements;

    RegularSortedSet(ElementList<E> elements, Comparator<? super E> comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    final Object[] internalArray() {
        return elements.internalArray();
    }

    @Override
    final int arrayOffset() {
        return elements.arrayOffset();
    }

    @Override
    final int arrayLength() {
        return elements.arrayLength();
    }

    @Override
    public final ReadOnlyIterator<E> unmodifiableIterator() {
        return elements.unmodifiableIterator();
    }

    @Override
    public final ReadOnlyIterator<E> descendingUnmodifiableIterator() {
        return elements.reverse().unmodifiableIterator();
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final boolean containsAll(Collection<?> otherCollection) {
        Collection collection = otherCollection;
        if (collection instanceof WrappedCollection) {
            collection = ((WrappedCollection) collection).unwrap();
        }
        // A fast path applies only when the other collection uses this comparator's order and has
        // more than one element; otherwise the check goes through super.containsAll one element at
        // a time.
        if (Utils.isOrdered(comparator(), collection) && collection.size() > 1) {
            // Both sequences share the ordering, so walk them side by side
            Iterator ownIterator = elements.unmodifiableIterator();
            Iterator otherIterator = collection.iterator();
            // An empty set cannot contain a collection that has more than one element.
            if (!ownIterator.hasNext()) return false;
            Object otherObj = otherIterator.next();
            Object ownObj = ownIterator.next();
            try {
                while (true) {
                    int cmp = comparator.compare((E) ownObj, (E) otherObj);
                    if (cmp < 0) {
                        if (!ownIterator.hasNext()) {
                            return false;
                        }
                        ownObj = ownIterator.next();
                    } else if (cmp == 0) {
                        if (!otherIterator.hasNext()) return true;
                        otherObj = otherIterator.next();
                    } else if (cmp > 0) {
                        return false;
                    }
                }
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e2) {
                return false;
            }
        } else {
            return super.containsAll(collection);
        }
    }

    @Override
    final boolean isPartialView() {
        return elements.isPartialView();
    }

    @Override
    final int copyIntoArray(Object[] arr, int offset) {
        return elements.copyIntoArray(arr, offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Set)) return false;
        Set set = (Set) obj;
        // A size check comes first, so the containsAll fallback below is enough to prove equality
        // between two sets.
        if (size() != set.size()) return false;
        if (isEmpty()) return true;
        // With a shared ordering, equal sets must match position by position. A shorter iterator
        // ends in NoSuchElementException, and a null element fails the check; both return false.
        if (Utils.isOrdered(comparator, set)) {
            Iterator iterator = set.iterator();
            try {
                Iterator iterator2 = elements.unmodifiableIterator();
                while (iterator2.hasNext()) {
                    Object element = iterator2.next();
                    Object obj2 = iterator.next();
                    if (obj2 == null || comparator.compare((E) element, (E) obj2) != 0)
                        return false;
                }
                return true;
            } catch (ClassCastException e) {
                return false;
            } catch (NoSuchElementException e) {
                return false;
            }
        }
        return containsAll(set);
    }

    @Override
    public final E first() {
        if (isEmpty()) throw new NoSuchElementException();
        return elements.get(0);
    }

    @Override
    public final E last() {
        if (isEmpty()) throw new NoSuchElementException();
        return elements.get(size() - 1);
    }

    @Override
    public final E lower(E e) {
        // Example with [10,20,30]: lower(20) finds index 1 and steps back to 0, giving 10;
        // lower(5) gets insertion point 0, becomes -1 and returns null.
        int index = findIndex(e, false) - 1;
        return index == -1 ? null : elements.get(index);
    }

    @Override
    public final E floor(E e) {
        // An inclusive index adds 1 on an exact hit, so floor(20) becomes 2-1=1 and returns 20;
        // floor(25) gets insertion point 2, becomes 1 and returns 20.
        int index = findIndex(e, true) - 1;
        return index == -1 ? null : elements.get(index);
    }

    @Override
    public final E ceiling(E e) {
        int index = Collections.binarySearch(elements, e, comparator());
        if (index < 0) {
            // A miss encodes its insertion point as ~index; ceiling(25) on [10,20,30] decodes to 2
            // and returns 30, while ceiling(35) decodes to 3, which equals size, so it returns
            // null.
            index = ~index;
        }
        if (index == size()) {
            return null;
        }
        return elements.get(index);
    }

    @Override
    public final E higher(E e) {
        int index = Collections.binarySearch(elements, e, comparator());

        // An exact hit moves one past the match, so higher(20) gives 30 and higher(30) reaches
        // size and returns null.
        index = index >= 0 ? index + 1 : ~index;
        if (index == size()) {
            return null;
        }
        return elements.get(index);
    }

    @Override
    final SortedSetBase<E> headSetImpl(E toElement, boolean inclusive) {
        return getSubSet(0, findIndex(toElement, inclusive));
    }

    // Index just past the elements below e (or up to e when inclusive)
    private int findIndex(E e, boolean inclusive) {
        int index = Collections.binarySearch(elements, e, comparator());

        if (index < 0)
            index = ~index;
        else
            index += (inclusive ? 1 : 0);

        return index;
    }

    @Override
    final SortedSetBase<E> subSetImpl(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        int index = Collections.binarySearch(elements, fromElement, comparator());

        // The start is the first element at or after fromElement, or strictly after it when
        // fromInclusive is false and the element is present.
        int startIndex = index >= 0 ? (fromInclusive ? index : index + 1) : ~index;
        int endIndex = size();

        RegularSortedSet<E> subSet = getSubSet(startIndex, endIndex);
        // The upper bound is applied to the tail slice; if toElement sorts before fromElement, the
        // range is empty and an empty set comes back.
        return subSet.headSetImpl(toElement, toInclusive);
    }

    @Override
    final SortedSetBase<E> tailSetImpl(E fromElement, boolean fromInclusive) {
        int index = Collections.binarySearch(elements, fromElement, comparator());

        int startIndex = index >= 0 ? (fromInclusive ? index : index + 1) : ~index;
        int endIndex = size();

        return getSubSet(startIndex, endIndex);
    }

    private RegularSortedSet<E> getSubSet(int startIndex, int endIndex) {
        // Asking for the full range returns this set instead of making a copy.
        if (startIndex == 0 && endIndex == size()) {
            return this;
        } else if (startIndex < endIndex) {
            return new RegularSortedSet<>(elements.slice(startIndex, endIndex), comparator);
        } else {
            Comparator<? super E> comparator = this.comparator;
            // When start is not below end, the result is empty, and the shared natural empty set
            // is reused when it fits.
            return Orderings.NATURAL.equals(comparator) ? (RegularSortedSet<E>) NATURAL_EMPTY_SET : new RegularSortedSet<>(ElementList.empty(), comparator);
        }
    }

    @Override
    public final ElementList<E> asList() {
        return elements;
    }

    @Override
    final SortedSetBase<E> createDescendingSet() {
        Comparator<? super E> reversedComparator = Collections.reverseOrder(comparator);
        // Even an empty descending set keeps the reversed comparator, so later views and lookups
        // still order correctly.
        return isEmpty()
                ? Orderings.NATURAL.equals(reversedComparator)
                ? (SortedSetBase<E>) NATURAL_EMPTY_SET
                : new RegularSortedSet<>(ElementList.empty(), reversedComparator)
                : new RegularSortedSet<>(elements.reverse(), reversedComparator);
    }

    @Override
    public final boolean contains(Object o) {
        // Null is never searched, and an element of the wrong type ends in false instead of a
        // ClassCastException.
        if (o != null) {
            try {
                if (Collections.binarySearch(elements, (E) o, comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final Iterator descendingIterator() {
        return elements.reverse().unmodifiableIterator();
    }

    @Override
    public final Iterator iterator() {
        return elements.unmodifiableIterator();
    }
}
