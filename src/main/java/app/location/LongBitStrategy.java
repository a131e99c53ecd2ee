/*
 * Implements a two-valued era field over long instants: the index is 1 when delegate reports a
 * year above zero and 0 otherwise. Changing the era negates the year, parsing maps locale text to
 * an index first, and rounding returns delegate.withYear(0, 1) or an extreme long value depending
 * on the era.
 */
package app.location;

import java.util.Locale;

final class LongBitStrategy extends DateFieldBase {
    private final YearCalendar delegate;

    LongBitStrategy(YearCalendar delegate) {
        super(FieldTypes.era());
        this.delegate = delegate;
    }

    @Override
    public final int getValue(long value) {
        return delegate.yearOf(value) > 0 ? 1 : 0;
    }

    @Override
    public final String getText(int index, Locale locale) {
        return LocaleSymbols.forLocale(locale).eras[index];
    }

    @Override
    public final long setValue(long current, int index) {
        FieldBounds.verify(this, index, 0, 1);
        // The year flips only when the era differs: for year 5 and index 0 the year becomes -5,
        // while year 5 with index 1 is returned unchanged.
        if ((delegate.yearOf(current) > 0 ? 1 : 0) != index) {
            int exp = delegate.yearOf(current);
            current = delegate.withYear(current, -exp);
        }
        return current;
    }

    @Override
    public final long setText(long current, String s, Locale locale) {
        Integer index = (Integer) LocaleSymbols.forLocale(locale).eraIndexes.get(s);
        // Text not found in the locale's era map raises InvalidFieldValueException instead of
        // falling back to a default.
        if (index == null) {
            throw new InvalidFieldValueException(FieldTypes.era(), s);
        }
        return setValue(current, index);
    }

    @Override
    public final long roundDown(long value) {
        // For era 1 the floor is delegate.withYear(0, 1); era 0 has no lower boundary, so the
        // result is Long.MIN_VALUE.
        return (delegate.yearOf(value) > 0 ? 1 : 0) == 1 ? delegate.withYear(0, 1) : Long.MIN_VALUE;
    }

    @Override
    public final long roundUp(long value) {
        return (delegate.yearOf(value) > 0 ? 1 : 0) == 0
                ? delegate.withYear(0, 1)
                : Long.MAX_VALUE;
    }

    @Override
    public final DurationUnit getDurationUnit() {
        return UnsupportedDurationUnit.forType(DurationTypes.eras());
    }

    @Override
    public final int getMaxTextLength(Locale locale) {
        return LocaleSymbols.forLocale(locale).maxEraLength;
    }

    @Override
    public final int getMinValue() {
        return 0;
    }

    @Override
    public final boolean isLenient() {
        return false;
    }

    @Override
    public final DurationUnit getRangeDurationUnit() {
        return null;
    }

    @Override
    public final int getMaxValue() {
        return 1;
    }
}
