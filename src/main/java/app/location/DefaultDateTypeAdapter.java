package app.location;

import org.joda.convert.ToString;

/**
 * Base implementation of {@link ReadableInstant} built on {@link #getMillis()} and the
 * instant's calendar system.
 */
public abstract class DefaultDateTypeAdapter implements ReadableInstant {

    //-----------------------------------------------------------------------
    /**
     * Compares the millisecond instants of two <code>ReadableInstant</code> objects
     * ignoring the chronology.
     * <p>
     * The chronology of the two instants is ignored, only the millisecond
     * instant is used in the comparison.
     *
     * @param instant  an instant to check against
     * @return negative value if this is less, 0 if equal, or positive value if greater
     * @throws NullPointerException if the object is null
     * @throws ClassCastException if the instant passed in is of a wrong type
     */
    @Override
    public int compareTo(Object instant) {
        // Casting a null argument succeeds, so null only fails at other.getMillis() below with a
        // NullPointerException; other types fail here with ClassCastException.
        ReadableInstant other = (ReadableInstant) instant;
        // Same object is always equal to itself, so the millisecond reads are skipped.
        if (this == other) {
            return 0;
        }
        long otherMillis = other.getMillis();
        long thisMillis = this.getMillis();
        // Explicit three-way comparison avoids subtracting the longs and narrowing to int, which
        // could overflow and give the wrong sign.
        return (thisMillis == otherMillis ? 0 : (thisMillis < otherMillis ? -1 : 1));
    }

    /**
     * Checks whether this instant is before the given instant.
     *
     * @param instant  the instant to compare to
     * @return true if this instant's milliseconds are less than those of the given instant
     */
    @Override
    public final boolean isBefore(ReadableInstant instant) {
        long millis = DateTimeUtils.getInstantMillis(instant);
        return (this.getMillis() < millis);
    }

    //-----------------------------------------------------------------------
    /**
     * Converts this object to a {@link FixedInstant} with the same milliseconds.
     * The chronology is discarded.
     *
     * @return the time as a FixedInstant
     */
    @Override
    public FixedInstant toFixed() {
        return new FixedInstant(getMillis());
    }

    /**
     * Gets this object as a {@link TimeRecord} using the offset of its chronology.
     *
     * @return the time as a TimeRecord
     */
    public TimeRecord toRecord() {
        return new TimeRecord(getMillis(), getChronology().getOffset());
    }

    /**
     * Gets this object as a {@link ZonedTime} using the offset of its chronology.
     *
     * @return the time as a ZonedTime
     */
    public ZonedTime toZonedTime() {
        return new ZonedTime(getMillis(), getChronology().getOffset());
    }

    //-----------------------------------------------------------------------
    /**
     * Compare this object with the specified object for equality based
     * on millisecond and Chronology.
     * All ReadableInstant instances are accepted.
     *
     * @param readableInstant  a readable instant to check against
     * @return true if millisecond and chronology are equal
     */
    @Override
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        if (readableInstant instanceof ReadableInstant == false) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) readableInstant;
        // Chronology is only compared once the milliseconds match; both chronologies null counts
        // as equal.
        if (getMillis() == other.getMillis()) {
            CalendarSystem chronology = getChronology();
            CalendarSystem otherChronology = other.getChronology();
            return (chronology == otherChronology ||
                    chronology != null && otherChronology != null &&
                    chronology.equals(otherChronology));
        }
        return false;
    }

    /**
     * Gets a hash code for this instant that is compatible with the equals
     * method.
     * <p>
     * The following formula defines the hash code.
     * <pre>
     * int hash = (int) (instant ^ (instant >>> 32));
     * hash = hash + getChronology().hashCode();
     * </pre>
     */
    @Override
    public int hashCode() {
        long millis = getMillis();
        // Folds the 64-bit value into 32 bits by XORing the high and low halves, e.g. millis
        // 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
        int hash = (int) (millis ^ (millis >>> 32));
        // Unlike equals, this dereferences the chronology directly and throws NullPointerException
        // when it is null.
        hash = hash + getChronology().hashCode();
        return hash;
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the value as a string using the shared date-time printer.
     *
     * @return the value as a string
     */
    @Override
    @ToString
    public String toString() {
        return DateTimeFormatHolder.Formats.printer().print(this);
    }
}
