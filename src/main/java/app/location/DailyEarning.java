package app.location;

/**
 * One day of the weekly earnings: the amount as shown, the day as shown and as the server sent it, and the
 * currency. The daily list (AbstractTripAdapter) shows the day and the amount with its currency.
 */
public final class DailyEarning {
    /**
     * Kept as text, exactly as it is shown, not as a number.
     */
    public String amount;
    public String formattedDate;
    public String serverDate;
    public String currency;
}
