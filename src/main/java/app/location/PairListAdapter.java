/*
 * Serves fragment pages from two parallel lists that callers fill: fragments gives the pages and
 * their count, titles gives each page's tab text at the same index.
 */
package app.location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PairListAdapter extends FragmentPagerAdapter {

    /**
     * Final, so the list object cannot be replaced, only filled or emptied.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public PairListAdapter(FragmentManager mediaSourceFactory) {
        super(mediaSourceFactory);
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Throws if titles is shorter than fragments at this index.
        return this.titles.get(i);
    }

}
