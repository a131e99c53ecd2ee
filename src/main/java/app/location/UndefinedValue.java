/*
 * Represents undefined: it is false as a boolean, NaN as a number, "undefined" as a string, and
 * its own primitive, and it has no callable functions.
 */
package app.location;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements Value {
    @Override
    public final Value call(String method, ExecutionScope visitor, List<Value> args) {
        throw new IllegalStateException(String.format("Undefined has no function %s", method));
    }

    @Override
    public final Value toPrimitive() {
        return UNDEFINED;
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    /**
     * NaN makes lessThan and lessThanOrEqual return false whenever undefined is an operand.
     */
    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two UndefinedValue instances are equal.
        return obj == this || obj instanceof UndefinedValue;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Iterator<Value> iterator() {
        return null;
    }
}
