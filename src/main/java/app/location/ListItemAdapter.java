/*
 * Pages a set of PageFragment instances titled from labels at the same index; callers fill both
 * lists, and the page count follows items alone.
 */
package app.location;

import java.util.ArrayList;
import java.util.List;

public final class ListItemAdapter extends PagerAdapterBase {
    public final List<PageFragment> items = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();

    public ListItemAdapter(PageManager mediaSourceFactory) {
        super(mediaSourceFactory);
    }

    @Override
    public final PageFragment getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.labels.get(i);
    }
}
