/*
 * Wraps a single boolean, number or string value and converts it on demand to numeric or text
 * forms. A string value is treated as a number through StringNumber, and it is parsed when a long,
 * int or double is requested. equals and hashCode compare numbers by value rather than by boxed
 * type: integral kinds are compared as longs and other numbers as doubles. The two methods follow
 * the same split, so values that compare equal also share a hash code.
 */
package app.location;

import java.math.BigInteger;

public final class PrimitiveValue extends ValueElement {
    public final Object value;

    public PrimitiveValue(Boolean value) {
        this.value = value;
    }

    public PrimitiveValue(Number value) {
        this.value = value;
    }

    public PrimitiveValue(String value) {
        this.value = value;
    }

    /**
     * True only for BigInteger, Long, Integer, Short or Byte; Float, Double and any other Number
     * subclass, as well as strings and booleans, count as non-integral.
     */
    private static boolean isIntegral(PrimitiveValue primitive) {
        Object raw = primitive.value;
        boolean isNumber = raw instanceof Number;
        boolean integral = false;
        if (isNumber) {
            Number number = (Number) raw;
            if (number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte) {
                integral = true;
            }
        }

        return integral;
    }

    /**
     * Numbers are returned unchanged and strings are wrapped in StringNumber; a Boolean value
     * reaches the cast to Number and throws ClassCastException.
     */
    @Override
    public final Number asNumber() {
        Object raw = this.value;
        Object result = raw;
        if (raw instanceof String) {
            result = new StringNumber((String) raw);
        }

        return (Number) result;
    }

    /**
     * Strings go through Double.parseDouble, which throws NumberFormatException on text such as
     * "abc"; a Boolean goes through asString, so "true" fails the same way.
     */
    @Override
    public final double asDouble() {
        double result;
        if (this.value instanceof Number) {
            result = this.asNumber().doubleValue();
        } else {
            result = Double.parseDouble(this.asString());
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PrimitiveValue that = (PrimitiveValue) other;
            if (this.value == null) {
                if (that.value == null) {
                    return true;
                }

                result = false;
            } else if (isIntegral(this) && isIntegral(that)) {
                if (this.asNumber().longValue() != that.asNumber().longValue()) {
                    result = false;
                }
            } else if (this.value instanceof Number && that.value instanceof Number) {
                double thisDouble = this.asNumber().doubleValue();
                double thatDouble = that.asNumber().doubleValue();
                // Two NaN doubles count as equal here, unlike the == operator; any other differing
                // pair, including NaN against a number, is unequal.
                if (thisDouble != thatDouble && (!Double.isNaN(thisDouble) || !Double.isNaN(thatDouble))) {
                    result = false;
                }
            } else {
                // Reached when at least one side is a string or boolean, so the number 5 and the
                // string "5" are unequal.
                result = this.value.equals(that.value);
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null value hashes to the fixed 31. Otherwise integral values hash their long and other
        // numbers the bits of their double, so Integer 5 and Long 5 get the same hash; strings and
        // booleans use their own hashCode.
        if (this.value == null) {
            return 31;
        } else {
            long bits;
            if (isIntegral(this)) {
                bits = this.asNumber().longValue();
            } else {
                Object raw = this.value;
                if (raw instanceof Number) {
                    bits = Double.doubleToLongBits(this.asNumber().doubleValue());
                } else {
                    return raw.hashCode();
                }
            }

            // Folds 64 bits into 32 by XOR-ing the high half into the low half; for example, the
            // long 1L<<32 hashes to 1.
            return (int) (bits ^ bits >>> 32);
        }
    }

    @Override
    public final long asLong() {
        long result;
        if (this.value instanceof Number) {
            result = this.asNumber().longValue();
        } else {
            // Strings go through Long.parseLong, so decimal text such as "1.5" throws
            // NumberFormatException.
            result = Long.parseLong(this.asString());
        }

        return result;
    }

    @Override
    public final int asInt() {
        int result;
        // Non-integral numbers are truncated by intValue, so 2.9 becomes 2, and longs wider than
        // an int wrap around.
        if (this.value instanceof Number) {
            result = this.asNumber().intValue();
        } else {
            result = Integer.parseInt(this.asString());
        }

        return result;
    }

    @Override
    public final String asString() {
        Object raw = this.value;
        if (raw instanceof Number) {
            raw = this.asNumber().toString();
        } else if (raw instanceof Boolean) {
            raw = ((Boolean) raw).toString();
        } else {
            // A null value passes through this cast and is returned as null.
            raw = (String) raw;
        }

        return (String) raw;
    }
}
