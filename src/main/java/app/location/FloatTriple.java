/*
 * Extends FloatPair with a third float, stored beside the two values passed to the superclass.
 */
package app.location;

public final class FloatTriple extends FloatPair {
    final float third;

    FloatTriple(float f, float f1, float f2) {
        super(f, f1);
        this.third = f2;
    }
}
