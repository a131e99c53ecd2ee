package app.location;

/**
 * Two floats (FloatTriple adds a third).
 */
public class FloatPair {
    final float first;
    final float second;

    /**
     * Fields are final and package-private, so subclasses in this package read them directly.
     */
    FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
