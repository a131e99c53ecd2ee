package app.location;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that can't be changed: of() is empty, copyOf(c) holds the elements c had when copied.
 */
public class ImmutableList extends AbstractList {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableList of() {
        // Each call makes a new empty array.
        return new ImmutableList(new Object[0]);
    }

    public static ImmutableList copyOf(Collection collection) {
        // toArray takes a snapshot, so later changes to the collection don't show here.
        return new ImmutableList(collection.toArray());
    }

    @Override
    public Object get(int index) {
        // add, set and remove aren't overridden, so AbstractList makes them throw
        // UnsupportedOperationException.
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
