/*
 * Wraps a CalendarField and forwards nearly every query and calculation to it unchanged. Only a
 * few answers come from the wrapper itself. The field type (and with it the name and toString)
 * defaults to the delegate's own type. The range duration field replaces the delegate's when one
 * is given. get, set, getMinimumValue and toString are left non-final, so subclasses can change
 * those while every other method stays a plain pass-through.
 */
package app.location;

import java.io.Serializable;
import java.util.Locale;

public class DelegatingDateTimeField extends CalendarField implements Serializable {
    /**
     * Target of every forwarded call; the constructor rejects null, so it is never null.
     */
    private final CalendarField delegate;
    /**
     * Optional override returned by getRangeDurationField; null means ask the delegate.
     * getDurationField does not use it.
     */
    private final TimeSpanField durationField;
    /**
     * Type reported by getType, getName and toString; a null constructor argument is replaced by
     * the delegate's own type.
     */
    private final RangeField rangeField;

    /**
     * Keeps the delegate's own type and range duration field, so the wrapper reports exactly what
     * the delegate does.
     */
    public DelegatingDateTimeField(CalendarField delegate2) {
        this(delegate2, null);
    }

    /**
     * Overrides only the type; the range duration field still comes from the delegate.
     */
    private DelegatingDateTimeField(CalendarField delegate2, RangeField rangeField2) {
        this(delegate2, null, rangeField2);
    }

    public DelegatingDateTimeField(CalendarField delegate2, TimeSpanField durationField2, RangeField rangeField2) {
        // Checks the delegate before any field is assigned, so a null delegate fails here with
        // IllegalArgumentException instead of on the first forwarded call.
        if (delegate2 != null) {
            this.delegate = delegate2;
            this.durationField = durationField2;
            this.rangeField = rangeField2 == null ? delegate2.getType() : rangeField2;
            return;
        }
        throw new IllegalArgumentException("The field must not be null");
    }

    @Override
    public final RangeField getType() {
        return this.rangeField;
    }

    @Override
    public final String getName() {
        // Reads the name from the stored type, not from the delegate, so a type override also
        // renames the field.
        return this.rangeField.name;
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }

    @Override
    public final boolean isLenient() {
        return this.delegate.isLenient();
    }

    @Override
    public int get(long instant) {
        return this.delegate.get(instant);
    }

    @Override
    public final String getAsText(long instant, Locale locale) {
        return this.delegate.getAsText(instant, locale);
    }

    @Override
    public final String getPartialAsText(DateTimeFieldType fieldType, Locale locale) {
        return this.delegate.getPartialAsText(fieldType, locale);
    }

    @Override
    public final String getValueAsText(int value, Locale locale) {
        return this.delegate.getValueAsText(value, locale);
    }

    @Override
    public final String getAsShortText(long instant, Locale locale) {
        return this.delegate.getAsShortText(instant, locale);
    }

    @Override
    public final String getPartialAsShortText(DateTimeFieldType fieldType, Locale locale) {
        return this.delegate.getPartialAsShortText(fieldType, locale);
    }

    @Override
    public final String getValueAsShortText(int value, Locale locale) {
        return this.delegate.getValueAsShortText(value, locale);
    }

    @Override
    public final long add(long instant, int value) {
        return this.delegate.add(instant, value);
    }

    @Override
    public final long addLong(long instant, long duration) {
        return this.delegate.addLong(instant, duration);
    }

    @Override
    public final int getDifference(long instant, long duration) {
        return this.delegate.getDifference(instant, duration);
    }

    @Override
    public final long getDifferenceAsLong(long instant, long valueToAdd) {
        return this.delegate.getDifferenceAsLong(instant, valueToAdd);
    }

    @Override
    public long set(long instant, int value) {
        return this.delegate.set(instant, value);
    }

    @Override
    public final long setFromText(long instant, String text, Locale locale) {
        return this.delegate.setFromText(instant, text, locale);
    }

    @Override
    public final TimeSpanField getDurationField() {
        // Forwarded as is; the duration field given to the constructor affects only
        // getRangeDurationField.
        return this.delegate.getDurationField();
    }

    @Override
    public final TimeSpanField getRangeDurationField() {
        // Example: built with a duration field D, this returns D; built without one, it returns
        // whatever the delegate reports.
        TimeSpanField duration = this.durationField;
        if (duration != null) {
            return duration;
        }
        return this.delegate.getRangeDurationField();
    }

    @Override
    public final boolean isLeap(long instant) {
        return this.delegate.isLeap(instant);
    }

    @Override
    public final TimeSpanField getLeapDurationField() {
        return this.delegate.getLeapDurationField();
    }

    @Override
    public int getMinimumValue() {
        return this.delegate.getMinimumValue();
    }

    @Override
    public final int getMinimumForType(DateTimeFieldType fieldType) {
        return this.delegate.getMinimumForType(fieldType);
    }

    @Override
    public final int getMinimumForValues(DateTimeFieldType fieldType, int[] values) {
        return this.delegate.getMinimumForValues(fieldType, values);
    }

    @Override
    public final int getMaximumValue() {
        return this.delegate.getMaximumValue();
    }

    @Override
    public final int getMaximumValueAt(long instant) {
        return this.delegate.getMaximumValueAt(instant);
    }

    @Override
    public final int getMaximumForType(DateTimeFieldType fieldType) {
        return this.delegate.getMaximumForType(fieldType);
    }

    @Override
    public final int getMaximumForValues(DateTimeFieldType fieldType, int[] values) {
        return this.delegate.getMaximumForValues(fieldType, values);
    }

    @Override
    public final int getMaximumTextLength(Locale locale) {
        return this.delegate.getMaximumTextLength(locale);
    }

    @Override
    public final long roundFloor(long instant) {
        return this.delegate.roundFloor(instant);
    }

    @Override
    public final long roundCeiling(long instant) {
        return this.delegate.roundCeiling(instant);
    }

    @Override
    public final long remainder(long instant) {
        return this.delegate.remainder(instant);
    }

    @Override
    public String toString() {
        // A type named X prints as DateTimeField[X], with the name taken from the stored type.
        return "DateTimeField[" + this.rangeField.name + ']';
    }
}
