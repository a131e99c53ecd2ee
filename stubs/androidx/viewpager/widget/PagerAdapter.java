/*
 * Stand-in for androidx.viewpager's PagerAdapter (androidx viewpager, not on Maven Central): the page count, the
 * page titles and the calls that put a page into the pager and take it out.
 */
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Unlike the real class, isViewFromObject isn't required here.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Puts the page at position into the container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Takes the page at position, as instantiateItem returned it, out of the pager. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
