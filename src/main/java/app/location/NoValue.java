/*
 * Provides a shared INSTANCE. Every NoValue equals any other NoValue, and all of them share one
 * class-based hash code.
 */
package app.location;

public final class NoValue extends DirectCall2 {
    public static final NoValue INSTANCE = new NoValue();

    @Override
    public int hashCode() {
        return NoValue.class.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NoValue;
    }

    @Deprecated
    public NoValue() {
    }
}
