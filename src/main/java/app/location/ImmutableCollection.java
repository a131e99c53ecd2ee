/*
 * Base for collections whose add, addAll, clear, remove, removeAll and retainAll all throw
 * UnsupportedOperationException. Subclasses supply size, element copying and, optionally, direct
 * access to a backing array through offset hooks. toArray uses these hooks to fill either the
 * caller's array or a fresh one of the same component type. iterator returns the subclass's
 * unmodifiable iterator, so removal through it also throws.
 */
package app.location;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * A zero-length seed means toArray() allocates an array exactly size long; when size is 0,
     * this shared empty array itself is returned.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    ImmutableCollection() {
    }

    @Override
    @Deprecated
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Fails fast with a NullPointerException when the argument is null.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            // Copy straight from the backing array when a subclass exposes one
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // Copies only the startOffset to endOffset window, so a view over a larger array
                // returns just its own elements.
                return Arrays.copyOfRange(internalArray, startOffset(), endOffset(), objArr.getClass());
            }
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        } else if (length > size) {
            // Following the Collection contract, the slot after the last element is nulled when
            // the caller's array is longer; for example, size 2 into length 5 sets index 2 to
            // null.
            objArr[size] = null;
        }
        copyIntoArray(objArr, 0);
        return objArr;
    }

    int startOffset() {
        throw null;
    }

    int endOffset() {
        throw null;
    }

    public ImmutableList asList() {
        throw null;
    }

    int copyIntoArray(Object[] objArr, int i) {
        throw null;
    }

    Object[] internalArray() {
        throw null;
    }

    abstract boolean isPartialView();

    public abstract UnmodifiableIterator unmodifiableIterator();
}
