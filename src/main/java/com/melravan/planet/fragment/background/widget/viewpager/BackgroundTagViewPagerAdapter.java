/*
 * Supplies the pages of the tag tab pager, one per IndicatorItem, with the item's name as the tab
 * title. Each page fragment is built from the item's list type and tag plus the category shared by
 * all pages. The adapter also tracks which page fragments are live by position. instantiateItem
 * records a fragment and destroyItem drops it, so callers can reach the fragment currently created
 * for a tab.
 */
package com.melravan.planet.fragment.background.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.background.widget.listview.BackgroundTagGeneralFragment;

import java.util.List;

public class BackgroundTagViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only pages that are currently instantiated, so a lookup for any other position returns
     * null.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    private List<IndicatorItem> indicatorItems;
    private String category;

    public BackgroundTagViewPagerAdapter(FragmentManager fragmentManager, List<IndicatorItem> indicatorItems, String category) {
        super(fragmentManager);

        this.indicatorItems = indicatorItems;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment _return = null;

        IndicatorItem indicatorItem = indicatorItems.get(position);

        // List types 1, 2 and 4 all build the same fragment type, and each passes its own list
        // type so the fragment can tell them apart.
        switch (indicatorItem.getListtype()) {
            case 1:
            case 2:
            case 4:
                _return = BackgroundTagGeneralFragment.newInstance(category, indicatorItem.getListtype(), indicatorItem.getTag());
                break;
        }

        return _return;
    }

    @Override
    public int getCount() {
        return indicatorItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return indicatorItems.get(position).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before super destroys the page, so the map never points at a
        // destroyed fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either restores a saved fragment or calls getItem, so recording here
        // covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

}
