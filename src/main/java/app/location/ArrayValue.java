package app.location;

import java.util.List;

/**
 * An array value of the tag script: its elements by index (IndexedIterator walks them).
 */
final class ArrayValue {
    private final List<Object> elements;

    /**
     * The list is kept as given, not copied, so later changes to it show through.
     */
    ArrayValue(List<Object> elements) {
        this.elements = elements;
    }

    final int size() {
        return elements.size();
    }

    final Object get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
        return elements.get(index);
    }
}
