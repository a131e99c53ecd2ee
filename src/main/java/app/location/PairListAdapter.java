package app.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and their titles sit in two parallel lists that must be filled in step, one label per
 * page.
 */
public final class PairListAdapter extends PagerAdapterBase {

    public final List<PageFragment> items = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();

    public PairListAdapter(PageManager mediaSourceFactory) {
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
        // Throws if labels is shorter than items at this index.
        return this.labels.get(i);
    }

}
