/*
 * Stand-in for androidx.fragment's FragmentPagerAdapter (androidx fragment, not on Maven Central): each page is a
 * fragment; the page shown is attached in the pager through the platform fragment manager, the one before it is
 * detached, and each fragment is added once and kept.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private Fragment current;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment == current) {
            return fragment;
        }
        android.app.FragmentTransaction transaction = manager.platformManager.beginTransaction();
        if (current != null) {
            transaction.detach(current);
        }
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else {
            transaction.add(container.getId(), fragment);
        }
        transaction.commitAllowingStateLoss();
        manager.platformManager.executePendingTransactions();
        current = fragment;
        return fragment;
    }
}
