/*
 * Holds an optional lower and an optional upper long bound. The factories build a range with only
 * an upper bound, only a lower bound, or both, and other code reads the bounds back through the
 * $calls_release getters.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Range {
    public static final Companion Companion = new Companion(null);
    private final Long lowerBound;
    private final Long upperBound;

    private Range(Long lowerBound, Long upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    // Bits of n mark which bound falls back to null
    Range(Long lowerBound, Long upperBound, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls lowerBound and bit 2 nulls upperBound: lessThanOrEqualTo(5) passes n = 1 and
        // stores (null, 5), while greaterThanOrEqualTo(5) passes n = 2 and stores (5, null).
        this((n & 1) != 0 ? null : lowerBound, (n & 2) != 0 ? null : upperBound);
    }

    public Range(Long lowerBound, Long upperBound, DefaultConstructorMarker defaultConstructorMarker) {
        this(lowerBound, upperBound);
    }

    public final Long getLowerBound$calls_release() {
        return this.lowerBound;
    }

    public final Long getUpperBound$calls_release() {
        return this.upperBound;
    }

    public static final Range greaterThanOrEqualTo(long value) {
        return Companion.greaterThanOrEqualTo(value);
    }

    public static final Range lessThanOrEqualTo(long value) {
        return Companion.lessThanOrEqualTo(value);
    }

    public static final Range range(long lowerBound, long upperBound) {
        return Companion.range(lowerBound, upperBound);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Range lessThanOrEqualTo(long value) {
            return new Range(null, Long.valueOf(value), 1, null);
        }

        public final Range greaterThanOrEqualTo(long value) {
            return new Range(Long.valueOf(value), null, 2, null);
        }

        public final Range range(long lowerBound, long upperBound) {
            // The bounds are not compared, so range(10, 3) stores lower 10 and upper 3 as given.
            return new Range(Long.valueOf(lowerBound), Long.valueOf(upperBound), null);
        }
    }
}
