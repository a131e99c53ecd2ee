/*
 * Builds the list of weeks shown for a given year, each week held as a DateHistory with its first
 * and last day. For the current year only weeks starting on or before today are counted; any other
 * year gets 53. The weeks are then filled in order and reversed so the most recent comes first.
 */
package app.location;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public final class CalendarWeeks {

    /**
     * Number of weeks built by the last getWeeks call.
     */
    private int weekCount;
    /**
     * Reused on every call, so a list returned earlier is cleared and refilled by the next call.
     */
    private ArrayList<DateHistory> weeks;

    public CalendarWeeks() {
        weeks = new ArrayList<>();
    }

    public final ArrayList<DateHistory> getWeeks(int year) {
        weeks.clear();
        Calendar calendar = Calendar.getInstance();

        if (calendar.get(Calendar.YEAR) == year) {
            Date today = calendar.getTime();
            // Clearing drops the time of day and other fields so only the year and week number
            // decide the date.
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.WEEK_OF_YEAR, 1);
            weekCount = 0;
            // Counts week starts up to and including today's week.
            while (!calendar.getTime().after(today)) {
                weekCount++;
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
        } else {
            // Past or future years always list 53 weeks.
            weekCount = 53;
        }

        calendar.clear();
        calendar.set(Calendar.YEAR, year);

        for (int i = 1; i <= weekCount; i++) {
            calendar.set(Calendar.WEEK_OF_YEAR, i);
            ArrayList<Date> days = new ArrayList<>();

            // Only j of 1 and 7 store a date: the week's day 0 and, after six single-day steps,
            // day 6.
            for (int j = 1; j <= 7; j++) {
                if (j == 1) {
                    days.add(calendar.getTime());
                }
                if (j == 7) {
                    days.add(calendar.getTime());
                }
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }
            DateHistory week = new DateHistory();
            week.dates = days;
            weeks.add(week);

        }
        // Reversing puts the latest week first.
        Collections.reverse(weeks);
        return weeks;
    }
}
