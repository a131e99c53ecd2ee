/*
 * Stand-in for androidx.fragment's FragmentPagerAdapter (androidx fragment, not on Maven Central): each page is a
 * fragment; the page shown is attached in the pager through the platform fragment manager, the one before it is
 * detached. A page is added once under a tag made of the pager's id and its position; a page the manager already
 * holds under that tag (shown by this adapter or an earlier one on the same pager) is attached or kept. A page the
 * pager destroys (when it takes a new adapter) is detached.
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
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = (Fragment) manager.platformManager.findFragmentByTag(name);
        if (fragment != null && fragment == current) {
            return fragment;
        }
        android.app.FragmentTransaction transaction = manager.platformManager.beginTransaction();
        // Here the previous page is detached so only one page stays attached; the real adapter
        // detaches a page only in destroyItem.
        if (current != null) {
            transaction.detach(current);
        }
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, name);
        }
        transaction.commitAllowingStateLoss();
        manager.platformManager.executePendingTransactions();
        current = fragment;
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.platformManager.beginTransaction().detach((Fragment) object).commitAllowingStateLoss();
        manager.platformManager.executePendingTransactions();
        if (object == current) {
            current = null;
        }
    }
}
