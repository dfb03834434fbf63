/*
 * Supplies one ThemesetGeneralFragment page per indicator item, built from the item's list type
 * and tag, with the item's name as tab title. It also records each live page fragment by position,
 * so callers can reach it through getRegisteredFragment.
 */
package com.melravan.planet.fragment.themeset.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.themeset.ThemesetGeneralFragment;

import java.util.List;

public class ThemesetViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<IndicatorItem> items;
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public ThemesetViewPagerAdapter(FragmentManager fm, List<IndicatorItem> items) {
        super(fm);

        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped before the superclass removes the fragment, so lookups stop returning a
        // destroyed page.
        fragments.remove(position);

        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        ThemesetGeneralFragment result = null;

        IndicatorItem item = this.items.get(position);
        // Only list types 1 to 3 build a page; any other type returns null.
        switch (item.getListtype()) {
            case 1:
            case 2:
            case 3:
                result = ThemesetGeneralFragment.newInstance(item.getListtype(), item.getTag());
                break;
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    /**
     * Returns null for a position whose page is not currently instantiated.
     */
    public Fragment getRegisteredFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may restore a saved fragment without calling getItem, so registering here
        // covers both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);

        return fragment;
    }
}
