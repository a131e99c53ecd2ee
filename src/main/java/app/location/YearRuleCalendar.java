/*
 * Implements a day-of-year field over BaseCalendar, with values from 1 up to 365 or 366 depending
 * on the year's leap status. get counts whole days since the start of the instant's year.
 */
package app.location;

/**
 * Day-of-year field whose maximum depends on leap years.
 */
final class YearRuleCalendar extends DayBasedDateTimeField {

	private final BaseCalendar dateCalendar;

	YearRuleCalendar(BaseCalendar calendar, DurationField fieldRule) {
		super(ChronologyConstants.dayOfYear(), fieldRule);
		dateCalendar = calendar;
	}

	@Override
	public final DurationField getRangeField() {
		return dateCalendar.yearsField;
	}

	@Override
	public final int getMinimumValue() {
		return 1;
	}

	@Override
	public final int getMaximumValue(long instant) {
		return dateCalendar.isLeapYear(dateCalendar.getYear(instant)) ? 366 : 365;
	}

	@Override
	public final int getMaximumValue(DateTimeFieldType field) {
		if (field.isSupported(ChronologyConstants.year())) {
			int year = field.get(ChronologyConstants.year());
			return dateCalendar.isLeapYear(year) ? 366 : 365;
		}
		// With no year available, the widest maximum of 366 is returned.
		return 366;
	}

	@Override
	public final int getMaximumValue(DateTimeFieldType field, int[] ymd) {
		// Every field type is checked; ymd holds their values at the same
		// indices.
		for (int i = 0; i < ymd.length; i++) {
			// The first index whose field type is year supplies the year value taken from ymd.
			if (field.getFieldType(i) == ChronologyConstants.year()) {
				return dateCalendar.isLeapYear(ymd[i]) ? 366 : 365;
			}
		}
		return 366;
	}

	@Override
	public final int getMaximumValueForSet(long millis, int value) {
		// Values 1 to 365 fit every year, so 365 is returned. Others, such as 366, are checked
		// against the year of millis, giving 366 only in a leap year.
		return (value > 365 || value <= 0) ? getMaximumValue(millis) : 365;
	}

	@Override
	public final int getMaximumValue() {
		return 366;
	}

	@Override
	public final boolean isLeap(long instant) {
		return dateCalendar.isLeapDay(instant);
	}

	@Override
	public final int get(long instant) {
		int yearStart = dateCalendar.getYear(instant);
		long yearStartYear = dateCalendar.getYearInfo(yearStart).startMillis;
		// The offset is truncated to whole days. An instant 36 hours after the year starts gives
		// 1, so the method returns day 2.
		int dateTime_thisOffset = (int) ((instant - yearStartYear) / 86400000L);
		return dateTime_thisOffset + 1;
	}
}
