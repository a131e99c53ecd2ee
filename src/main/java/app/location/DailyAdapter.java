package app.location;

import java.util.ArrayList;

/**
 * Daily list adapter. Tapping a day opens that day on page 0 of the activity's pager.
 */
final class DailyAdapter extends AbstractTripAdapter {
    private EarningsFragment fragment;
    DailyAdapter(EarningsFragment activity, ArrayList arrayList) {
        super(arrayList);
        this.fragment = activity;
    }

    @Override
    public final void onDateSelected(String startTime) {
        // Switches to the page first, then sets the date and loads that day's earnings.
        this.fragment.activity.viewPager.setCurrentItem(0, true);
        this.fragment.activity.dailyEarningFragment.setDate(startTime );
        this.fragment.activity.loadDailyEarning(startTime);

    }
}
