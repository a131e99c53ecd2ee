package app.location;

import java.util.concurrent.ConcurrentHashMap;

public final class WeekFieldsImpl extends BasicTimeSystem {
    /**
     * The cache of instances.
     */
    private static final ConcurrentHashMap<Zone, WeekFieldsImpl[]> CACHE = new ConcurrentHashMap<>();

    private static final WeekFieldsImpl
            DEFAULT = of(Zone.BASE, 4);

    public static WeekFieldsImpl getDefault() {
        return DEFAULT;
    }

    public static WeekFieldsImpl forZone(Zone zone) {
        return of(zone, 4);
    }

    public static WeekFieldsImpl of(Zone zone, int minDays) {
        if (zone == null) {
            zone = Zone.getDefault();
        }
        WeekFieldsImpl[] array = CACHE.get(zone);
        if (array == null) {
            array = new WeekFieldsImpl[7];
            WeekFieldsImpl[] tmpArray = CACHE.putIfAbsent(zone, array);
            if (tmpArray != null) {
                array = tmpArray;
            }
        }
        WeekFieldsImpl cVal = null;
        try {
            cVal = array[minDays - 1];
        } catch (ArrayIndexOutOfBoundsException ex) {
            throw new IllegalArgumentException("Invalid min days in first week: " + minDays);
        }
        if (cVal == null) {
            synchronized (array) {
                cVal = array[minDays - 1];
                if (cVal == null) {
                    if (zone == Zone.BASE) {
                        cVal = new WeekFieldsImpl(null, null, minDays);
                    } else {
                        WeekFieldsImpl base = WeekFieldsImpl.of(Zone.BASE, minDays);
                        cVal = new WeekFieldsImpl(ZonedTimeSystem.wrap(base, zone), null, minDays);
                    }
                    array[minDays - 1] = cVal;
                }
            }
        }
        return cVal;
    }


    private WeekFieldsImpl(TimeSystem standard, Object firstDayOfWeek, int minimalDays) {
        super(standard, firstDayOfWeek, minimalDays);
    }

    /**
     * Ensure singleton.
     *
     * @return the instance
     */
    private Object readResolve() {
        TimeSystem standard = this.base;
        int minDays = super.minimumDays();
        if (minDays == 0) {
            minDays = 4;
        }
        return (standard == null ? of(Zone.BASE, minDays)
                : of(standard.zone(), minDays));
    }

    @Override
    public final TimeSystem withBaseZone() {
        return DEFAULT;
    }

    @Override
    public final TimeSystem withZone(Zone zone) {
        if (zone == null) {
            zone = Zone.getDefault();
        }

        if (zone == this.zone()) {
            return this;
        } else {
            return WeekFieldsImpl.of(zone, 4);
        }
    }

    @Override
    protected final void assemble(Fields.Builder ranges) {
        if (this.base == null) {
            super.assemble(ranges);
        }
    }
    /**
     * Check whether it's a leap year.
     *
     * @param prolepticYear  the proleptic-year
     * @return true if it's a leap-year, false otherwise
     */
    @Override
    final boolean isLeapYear(int prolepticYear) {
        return ((prolepticYear & 3) == 0) && ((prolepticYear % 100) != 0 || (prolepticYear % 400) == 0);
    }


    /**
     * Gets the millis at the start of the given year.
     *
     * @param year  the year, not validated
     * @return the millis at the first day of the year
     */
    @Override
    final long yearStartMillis(int year) {
        int startInt = (year / 100);
        int leapAdj = (year < 0 ? (year + 3 >> 2) - startInt + (startInt + 3 >> 2) - 1 :
                (year >> 2) - startInt + (startInt >> 2) - (((year & 3) == 0) &&
                        ((year % 100) != 0 ||
                                (year % 400) == 0) ? 1 : 0));

        return (year * 365L + (leapAdj - 719527)) * 86400000L;
    }

    /**
     * Gets the length of the standard month.
     *
     * @return the length, 2629746000 milliseconds
     */
    @Override
    final long averageMonthMillis() {
        return 2629746000L;
    }

    /**
     * Gets the maximum supported year.
     *
     * @return the maximum year
     */
    @Override
    final int maxYear() {
        return 292278993;
    }

    /**
     * Gets the length of the standard half year.
     *
     * @return the length, 15778476000 milliseconds
     */
    @Override
    final long halfYearMillis() {
        return 15778476000L;  // 365.2425 / 2
    }

    /**
     * Gets the length of the standard year.
     *
     * @return the length, 31556952000 milliseconds
     */
    @Override
    final long averageYearMillis() {
        return 31556952000L;  // 365.2425
    }

    /**
     * Gets the minimum supported year.
     *
     * @return the minimum year
     */
    @Override
    final int minYear() {
        return -292275054;
    }

    /**
     * Gets half of the approximate millis from year zero to 1970.
     *
     * @return 1970 standard years in millis, halved
     */
    @Override
    final long halfEpochMillis() {
        return 31083597720000L;
    }
}
