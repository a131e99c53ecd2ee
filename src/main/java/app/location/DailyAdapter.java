/*
 * Forwards a tapped list item's start time to the host activity, which displays it as the date and
 * requests data for it.
 */
package app.location;

import java.util.ArrayList;

final class DailyAdapter extends AbstractTripAdapter {
    private MonospaceFragment fragment;
    DailyAdapter(MonospaceFragment activity, ArrayList arrayList) {
        super(arrayList);
        this.fragment = activity;
    }

    @Override
    public final void onItemClick(String startTime) {
        // Returns the pager to its first page, animated, before updating that page's date.
        this.fragment.activity.viewPager.setCurrentItem(0, true);
        this.fragment.activity.robotoFragment.setDateText(startTime );
        this.fragment.activity.sendRequest(startTime);

    }
}
