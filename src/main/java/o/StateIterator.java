package o;

import java.util.Iterator;

public final class StateIterator implements Iterator, ReadOnlyMarker {
    final IndexedCollection state;
    private int index;

    public StateIterator (IndexedCollection state) {
        this.state = state;
    }

    @Override
    public boolean hasNext() {
        return index < state.size();
    }

    @Override
    public Object next() {
        return state.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
