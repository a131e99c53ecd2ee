/*
 * Walks a StringValue one character at a time and yields each character as a new single-character
 * StringValue. The text length is read again through StringValue.textOf on every call.
 */
package app.location;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class StringCharIterator implements Iterator {
    private final StringValue source;
    private int index;

    StringCharIterator(StringValue value) {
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
            String text = StringValue.textOf(this.source);
            // The post-increment returns the current position and then advances it, so "ab" yields
            // "a", then "b", and then next throws.
            int i = this.index++;
            return new StringValue(String.valueOf(text.charAt(i)));
        }
    }
}
