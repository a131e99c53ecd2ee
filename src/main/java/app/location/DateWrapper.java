package app.location;

import java.util.Date;

/**
 * A moment that CurrencyUtils.formatDate shows.
 */
public final class DateWrapper {
    /**
     * Held as given; the Date is mutable, so changes made elsewhere show here.
     */
    public final Date date;

    public DateWrapper(Date date) {
        this.date = date;
    }
}
