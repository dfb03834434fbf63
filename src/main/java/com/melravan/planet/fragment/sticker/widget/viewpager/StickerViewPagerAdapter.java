/*
 * Supplies one sticker list page per IndicatorItem, titled by the item's name, and tracks which
 * page fragments are live. instantiateItem records the fragment the base class returns, whether
 * new or restored, and destroyItem drops it. As a result, getRegisteredFragment returns a fragment
 * only while its page is instantiated and returns null otherwise.
 */
package com.melravan.planet.fragment.sticker.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.sticker.widget.listview.StickerGeneralListFragment;

import java.util.List;

public class StickerViewPagerAdapter extends FragmentStatePagerAdapter
{
    private List<IndicatorItem> items;
    private String category;
    private SparseArray<Fragment> fragments;

    public StickerViewPagerAdapter(FragmentManager fm, List<IndicatorItem> items, String category)
    {
        super(fm);
        this.fragments = new SparseArray<>();
        this.items = items;
        this.category = category;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Drops the entry so getRegisteredFragment stops returning this page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        IndicatorItem item = items.get(position);
        Fragment fragment = null;
        switch (item.getListtype())
        {
            // List types 1 and 2 share the general list fragment, which passes the type on to its
            // request.
            case 1:
            case 2:
                fragment = StickerGeneralListFragment.newInstance(category, item.getListtype());
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return items.get(position).getName();
    }

    public Fragment getRegisteredFragment(int position)
    {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The base class may return an existing fragment instead of calling getItem, so the map
        // stores whatever it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
