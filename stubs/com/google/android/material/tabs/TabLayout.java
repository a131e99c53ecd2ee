/*
 * Stand-in for Material Components' TabLayout (com.google.android.material, not on Maven Central): a row of tabs,
 * one per page of the pager's adapter, titled by the adapter; a tap on a tab shows its page, and the tab of the
 * page shown is the selected one.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null pager throws here; the real TabLayout takes null to detach.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> addTabs(pager));
        viewPager.addOnPageChangeListener(this::selectTab);
        addTabs(viewPager);
    }

    private void addTabs(ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
