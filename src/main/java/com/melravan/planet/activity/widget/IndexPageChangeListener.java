package com.melravan.planet.activity.widget;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * Marks the tab of the selected index page as selected and every other tab as not selected.
 */
class IndexPageChangeListener implements ViewPager.OnPageChangeListener {

    final IndexFragment fragment;

    IndexPageChangeListener(IndexFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The strip's only child is the row that holds one view per tab, in page order.
        ViewGroup tabs = (ViewGroup) fragment.indicator.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }
}
