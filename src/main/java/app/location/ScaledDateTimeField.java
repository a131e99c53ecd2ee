/*
 * Presents a wrapped calendar field divided by 100, the value kept in scale. get floors the
 * wrapped value by 100, while add and addLong multiply by 100. set replaces the scaled part but
 * keeps the wrapped value's remainder. Bounds are computed once in the constructor the same way,
 * and the duration field is the wrapped one scaled by 100.
 */
package app.location;

public final class ScaledDateTimeField extends WrappingCalendarField {
    final TimeSpanField durationField;
    private final int maxValue;
    private final int minValue;
    private TimeSpanField rangeDurationField;
    final int scale;

    public ScaledDateTimeField(CalendarField base, RangeField name) {
        // Uses the base's range duration field as this field's range duration.
        this(base, base.getRangeDurationField(), name, 100);
    }

    public ScaledDateTimeField(CalendarField base, TimeSpanField durationField2, RangeField name, int scalar) {
        super(base, name);
        int i;
        TimeSpanField durationField3 = base.getDurationField();
        // Null when the base has no duration field; otherwise a ScaledSpanField over it with
        // factor 100.
        this.durationField = durationField3 == null ? null : new ScaledSpanField(durationField3, name.getDurationType(), 100);
        this.rangeDurationField = durationField2;
        this.scale = 100;
        // Floor division, so negative bounds round towards negative infinity.
        int minValue2 = base.getMinimumValue();
        if (minValue2 >= 0) {
            i = minValue2 / 100;
        } else {
            i = ((minValue2 + 1) / 100) - 1;
        }
        int maxValue2 = base.getMaximumValue();
        int i2 = maxValue2 >= 0 ? maxValue2 / 100 : ((maxValue2 + 1) / 100) - 1;
        this.minValue = i;
        this.maxValue = i2;
    }

    @Override
    public final TimeSpanField getRangeDurationField() {
        TimeSpanField field = this.rangeDurationField;
        if (field != null) {
            return field;
        }
        return super.getRangeDurationField();
    }

    @Override
    public final int get(long instant) {
        int value = getWrappedField().get(instant);
        // Example: 250 gives 2, -1 gives ((-1 + 1) / 100) - 1 = -1, and -101 gives (-100 / 100) -
        // 1 = -2.
        if (value >= 0) {
            return value / this.scale;
        }
        return ((value + 1) / this.scale) - 1;
    }

    @Override
    public final long add(long instant, int value) {
        // Example: adding 2 adds 200 units to the wrapped field.
        return getWrappedField().add(instant, value * this.scale);
    }

    @Override
    public final long addLong(long instant, long duration) {
        return getWrappedField().addLong(instant, duration * this.scale);
    }

    @Override
    public final int getDifference(long instant, long duration) {
        // Integer division truncates toward zero here, unlike get: a wrapped difference of -250
        // gives -2.
        return getWrappedField().getDifference(instant, duration) / this.scale;
    }

    @Override
    public final long getDifferenceAsLong(long instant, long valueToAdd) {
        return getWrappedField().getDifferenceAsLong(instant, valueToAdd) / this.scale;
    }

    @Override
    public final long set(long instant, int value) {
        // Rejects values outside minValue..maxValue before touching the wrapped field.
        FieldBounds.verifyValueBounds(this, value, this.minValue, this.maxValue);
        int current = getWrappedField().get(instant);
        int remainder;
        if (current >= 0) {
            remainder = current % this.scale;
        } else {
            // For negative values this yields the floor remainder in 0..99: -150 becomes -149,
            // -149 % 100 = -49, plus 99 gives 50, since -150 = -2 * 100 + 50.
            int scale = this.scale;
            current++;
            remainder = current % scale + (scale - 1);
        }
        // Example: wrapped value 1987 and value 20 give 20 * 100 + 87 = 2087.
        return getWrappedField().set(instant, value * this.scale + remainder);
    }

    @Override
    public final TimeSpanField getDurationField() {
        return this.durationField;
    }

    @Override
    public final int getMinimumValue() {
        return this.minValue;
    }

    @Override
    public final int getMaximumValue() {
        return this.maxValue;
    }

    @Override
    public final long roundFloor(long instant) {
        CalendarField wrappedField = getWrappedField();
        int value = getWrappedField().get(instant);
        int scaled;
        if (value >= 0) {
            scaled = value / this.scale;
        } else {
            value++;
            scaled = value / this.scale - 1;
        }
        // Example: wrapped value 1987 is set to 1900, then the wrapped field's own roundFloor is
        // applied to that instant.
        return wrappedField.roundFloor(wrappedField.set(instant, scaled * this.scale));
    }

    @Override
    public final long remainder(long instant) {
        long remainder = getWrappedField().remainder(instant);
        int value = getWrappedField().get(remainder);
        int i = value >= 0 ? value / this.scale : ((value + 1) / this.scale) - 1;
        return set(instant, i);
    }
}
