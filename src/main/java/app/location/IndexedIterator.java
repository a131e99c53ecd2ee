/*
 * Walks an ArrayValue from position 0 upward, one element per next; the size is re-read on each
 * check, and reading past the end throws NoSuchElementException.
 */
package app.location;

import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("unchecked")
final class IndexedIterator implements Iterator
{
    @Override
    public final boolean hasNext()
    {
        return index < array.size();
    }

    @Override
    public final Object next()
    {
        if (index >= array.size())
        {
            throw new NoSuchElementException("Out of bounds index: " + index);
        }

        return array.get(index++);
    }

    IndexedIterator(ArrayValue val)
    {
        array = val;
        index = 0;
    }

    private final ArrayValue array;
    private int index;
}
