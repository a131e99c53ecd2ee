/*
 * Checks the earnings screen's daily and weekly tabs against earnings rows seeded on the fake
 * server's driver 17. Each test seeds rows dated from the real clock, builds the screen, and waits
 * on the server's request count (48 for a day, 49 for a week) together with the views the answer
 * changes, so every assertion reads a settled screen. The second and third tests first show a day
 * or week without rows, then move through the date picker or the week strip to the one that has
 * them.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class EarningsTest extends SignedInDriverScreens {
    @Test
    public void theDailyTabShowsTheDaysTripsAgainAfterTheWeeklyTabAndAReceiptOpensItsTrip() throws Exception {
        // Locale.US keeps the formatted date in ASCII digits whatever the default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        server.driver("17").put("earnings", new JSONArray()
                .put(new JSONObject().put("trip_id", "t-9").put("time", today + " 09:00:00").put("total", 20.0).put("admin_fees", 2.0))
                .put(new JSONObject().put("trip_id", "t-10").put("time", today + " 18:00:00").put("total", 10.0)));
        FontSampleActivity screen = Robolectric.buildActivity(FontSampleActivity.class).setup().get();
        ViewGroup tabs = screen.findViewById(R.id.tabs);
        // rv_trips may not exist before the first answer is applied, hence the null check before
        // the cast.
        waitFor(() -> server.count(48) == 1 && screen.findViewById(R.id.rv_trips) != null
                && ((ViewGroup) screen.findViewById(R.id.rv_trips)).getChildCount() == 2);
        // Switching to the weekly tab and back makes the daily tab ask again, so a second request
        // counted 48 must come before its rows are read.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        waitFor(() -> server.count(48) == 2 && screen.findViewById(R.id.rv_trips) != null
                && ((ViewGroup) screen.findViewById(R.id.rv_trips)).getChildCount() == 2);

        // $ 30 is the sum of the two seeded totals, 20 + 10.
        assertEquals("$ 30", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        ViewGroup receipts = screen.findViewById(R.id.rv_trips);
        // Row 1 is the 18:00 trip, so its receipt opens t-10.
        receipts.getChildAt(1).findViewById(R.id.cd_container).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t-10", opened.getStringExtra("trip_id"));
    }

    @Test
    public void aDayWithTripsShowsItsTotalAndFeeRowsAfterADayWithNone() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // The only trip is dated yesterday, so the screen's first view, today, has no rows.
        server.driver("17").put("city_exchange_rate", 0.5).put("earnings", new JSONArray().put(new JSONObject().put("trip_id", "t-11").put("time",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()) + " 09:00:00").put("total", 20.0).put("admin_fees", 2.0)));
        FontSampleActivity screen = Robolectric.buildActivity(FontSampleActivity.class).setup().get();
        View grandTotal = screen.findViewById(R.id.grand_total_layout);
        // With no rows for today the grand total is hidden and tv_amount carries the no_data text
        // instead.
        waitFor(() -> server.count(48) == 1 && grandTotal.getVisibility() == View.GONE);
        TextView amount = screen.findViewById(R.id.tv_amount);
        assertTrue(amount.isShown());
        assertEquals(screen.getString(R.string.no_data), amount.getText().toString());

        screen.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects, so the fields pass straight
        // through.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.count(48) == 2 && grandTotal.getVisibility() == View.VISIBLE);
        // $9 fits (total − admin fees) × city_exchange_rate: (20 − 2) × 0.5 = 9.
        assertEquals("$9", ((TextView) screen.findViewById(R.id.tv_grand_total)).getText().toString());
        // Once the chosen day has rows the no-data text is cleared.
        assertEquals("", amount.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.admin_fees_layout).getVisibility());
    }

    @Test
    public void aWeekWithTripsShowsItsRowsAfterAWeekWithNone() throws Exception {
        // Only the last factor is long: 7 × 24 × 3600 = 604800 fits an int, and the product
        // 604800000 ms is taken in long arithmetic.
        Date nextWeek = new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L);
        server.driver("17").put("city_exchange_rate", 0.5).put("earnings", new JSONArray().put(new JSONObject()
                .put("time", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(nextWeek) + " 10:00:00").put("total", 40.0).put("admin_fees", 4.0)));
        FontSampleActivity screen = Robolectric.buildActivity(FontSampleActivity.class).setup().get();
        ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1).performClick();
        View content = screen.findViewById(R.id.content_layout);
        // The weekly tab asks once, counted 49, for the current week, which has no rows, so
        // content_layout stays hidden.
        waitFor(() -> server.count(49) == 1 && content.getVisibility() == View.GONE);

        ((ViewGroup) screen.findViewById(R.id.date_list)).getChildAt(MonospaceFragment.currentIndex + 1).performClick();
        // Tapping the strip entry after MonospaceFragment.currentIndex picks the next week, where
        // the seeded row lies, and brings the second request counted 49.
        waitFor(() -> server.count(49) == 2 && content.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.admin_fees_layout).getVisibility());
        // $18 fits the same rule as the daily total: (40 − 4) × 0.5 = 18.
        assertEquals("$18", ((TextView) screen.findViewById(R.id.grand_total_text)).getText().toString());
    }
}
