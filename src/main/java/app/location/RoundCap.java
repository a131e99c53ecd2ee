/*
 * Declares a cap that passes code 2 to Cap and prints as [RoundCap].
 */
package app.location;

public final class RoundCap extends Cap {
    public RoundCap() {
        super(2);
    }

    @Override
    public final String toString() {
        return "[RoundCap]";
    }
}
