/*
 * Represents the script null value. It is falsy, converts to 0.0 and prints as "null". Any method
 * invocation on it throws IllegalStateException that names the method.
 */
package app.location;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements Value {
    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final Double toNumber() {
        return 0.0D;
    }

    @Override
    public final String asString() {
        return "null";
    }

    @Override
    public final Value copy() {
        // Copying returns the shared Value.NULL constant rather than this instance. Because equals
        // treats every NullValue alike, the copy still compares equal.
        return Value.NULL;
    }

    @Override
    public final Iterator<Value> iterator() {
        return null;
    }

    @Override
    public final Value invoke(String name, Environment environment, List<Value> arguments) {
        throw new IllegalStateException(String.format("null has no function %s", name));
    }

    @Override
    public final boolean equals(Object thatObject) {
        if (thatObject == this) {
            return true;
        } else {
            return thatObject instanceof NullValue;
        }
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, since any two NullValue objects are equal.
        return 1;
    }
}
