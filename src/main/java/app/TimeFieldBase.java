/*
 * Declares the operations of a date-time field on long instants: arithmetic, rounding, conversion
 * to and from text, value ranges, and lookups by DateTimeFieldType. Subclasses supply every
 * operation except addWrapField, the only method with a body, which delegates to addValue.
 */
package app;

import java.util.Locale;

public abstract class TimeFieldBase {
    /**
     * Each arithmetic method takes an instant and a value and returns a long result.
     */
    public abstract long add(long instant, int value);

    public abstract long addDuration(long instant, long value);

    public abstract long addValue(long instant, int value);

    public abstract long addWrapped(long instant, long value);

    public abstract RangeField getRangeField();

    public abstract DurationField getLeapDurationField();

    public abstract DurationField getRangeDurationField();

    public abstract boolean isLenient();

    public abstract long roundCeiling(long instant);

    public abstract long roundFloor(long instant);

    public abstract long roundHalfFloor(long instant);

    public abstract int getDifference(long instant, long other);

    public abstract String getText(long instant, Locale locale);

    public abstract boolean isLeap(long instant);

    public abstract boolean isSupported();

    public abstract String getValueText(int value, Locale locale);

    public abstract DurationField getDurationField();

    public abstract int getMaximumTextLength(Locale locale);

    public abstract int getMaximumValue();

    public abstract int getMinimumValue();

    public abstract String getName();

    public abstract String getText(int value, Locale locale);

    public abstract String getAsShortText(long instant, Locale locale);

    public abstract int getMaxValue(long instant);

    public abstract int getValue(long instant);

    public abstract String getTypeShortText(DateTimeFieldType type, Locale locale);

    public abstract int getTypeRange(DateTimeFieldType type);

    public abstract int getTypeValue(DateTimeFieldType type);

    public abstract String getTypeText(DateTimeFieldType type, Locale locale);

    /**
     * These overloads take an int array of values in place of an instant.
     */
    public abstract int getTypeValue(DateTimeFieldType type, int[] values);

    public abstract int getTypeRange(DateTimeFieldType type, int[] values);

    public abstract long setText(long instant, String text, Locale locale);

    /**
     * Unless a subclass overrides it, a wrapping add behaves exactly like addValue with the same
     * instant and value.
     */
    public long addWrapField(long instant, int value) {
        return addValue(instant, value);
    }
}
