package app.location;

/**
 * An element of a layout of the given type and length (GapSpan is a gap of one).
 */
public abstract class LayoutElement {
    final int type;
    final float length;

    /**
     * Package-private: subclasses in this package set type and length once.
     */
    LayoutElement(int type, float length) {
        this.type = type;
        this.length = length;
    }
}
