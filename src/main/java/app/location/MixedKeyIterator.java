/*
 * Chains two key iterators into one, yielding every Integer key as a StringValue of its decimal
 * text before any String key, and throws NoSuchElementException once both are exhausted.
 */
package app.location;

import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("unchecked")
final class MixedKeyIterator implements Iterator
{
    @Override
    public final boolean hasNext()
    {
        if (!this.intKeys.hasNext())
        {
            return this.stringKeys.hasNext();
        }
        return true;
    }

    @Override
    public final Object next()
    {
        // Integer keys are drained first, so keys 0, 1 and name come out as "0", "1", "name".
        if (this.intKeys.hasNext())
        {
            return new StringValue(((Integer)this.intKeys.next()).toString());
        }
        else if (this.stringKeys.hasNext())
        {
            return new StringValue((String)this.stringKeys.next());
        }

        throw new NoSuchElementException();
    }

    MixedKeyIterator(ArrayValue val, Iterator numericKeys, Iterator stringKeys)
    {
        this.intKeys = numericKeys;
        this.stringKeys = stringKeys;
    }

    private final Iterator intKeys;
    private final Iterator stringKeys;
}
