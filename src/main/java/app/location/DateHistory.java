/*
 * Pairs an active flag with a list of dates; the list starts null.
 */
package app.location;

import java.util.ArrayList;
import java.util.Date;

public final class DateHistory {
    public boolean active;
    public ArrayList<Date> dates;
}
