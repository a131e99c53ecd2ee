/*
 * Walks a List from front to back using a private cursor, acting as a read-only Kotlin-compatible
 * iterator whose remove always throws.
 */
package o;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class StateIterator implements Iterator, KMappedMarker {
    final List state;
    private int index;

    public StateIterator (List state) {
        this.state = state;
    }

    @Override
    public boolean hasNext() {
        return index < state.size();
    }

    @Override
    public Object next() {
        // Does no bounds check, so callers must check hasNext first.
        return state.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
