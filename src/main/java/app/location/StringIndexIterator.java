/*
 * Yields the character positions of a StringValue as decimal strings, using the same length bound
 * as StringCharIterator but returning indices instead of characters.
 */
package app.location;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class StringIndexIterator implements Iterator {
    private final StringValue source;
    private int index;

    StringIndexIterator(StringValue value) {
        this.source = value;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < StringValue.textOf(this.source).length();
    }

    @Override
    public final Object next() {
        if (this.index >= StringValue.textOf(this.source).length()) {
            throw new NoSuchElementException();
        } else {
            int i = this.index++;
            // For "abc" this yields "0", "1" and "2", and then next throws NoSuchElementException.
            return new StringValue(String.valueOf(i));
        }
    }
}
