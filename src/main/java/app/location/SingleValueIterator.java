/*
 * Iterator over exactly one stored value: the first next returns it, and the consumed flag then
 * ends iteration.
 */
package app.location;

import java.util.NoSuchElementException;

final class SingleValueIterator extends ReadOnlyIterator {
    private boolean consumed;
    private Object value;

    SingleValueIterator(Object obj) {
        this.value = obj;
    }

    @Override // app.location.ReadOnlyIterator, java.util.Iterator
    public final boolean hasNext() {
        // The flag, not the value, drives hasNext, so a null value is still returned once.
        return !this.consumed;
    }

    @Override // app.location.ReadOnlyIterator, java.util.Iterator
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
