/*
 * Adapts an iterator of String keys so each key comes out wrapped as a StringValue.
 */
package app.location;

import java.util.Iterator;

@SuppressWarnings("unchecked")
final class KeyIterator implements Iterator
{
    @Override
    public final boolean hasNext()
    {
        return this.keys.hasNext();
    }

    @Override
    public final Object next()
    {
        return new StringValue((String)this.keys.next());
    }

    KeyIterator(Iterator keys)
    {
        this.keys = keys;
    }

    private final Iterator keys;
}
