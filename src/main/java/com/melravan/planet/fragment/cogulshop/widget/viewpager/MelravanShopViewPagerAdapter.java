/*
 * Supplies the shop pager's pages, one per indicator item, each built as a general shop list
 * fragment for that item's list type and tag under a shared shop category. Pages the pager creates
 * are recorded by position and dropped when it destroys them, so getRegisteredFragment returns the
 * live page at a position, or null before creation or after destruction.
 */
package com.melravan.planet.fragment.cogulshop.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.cogulshop.widget.listview.MelravanShopGeneralFragment;

import java.util.List;

public class MelravanShopViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<IndicatorItem> indicatorItems      = null;
    private String              shopCategory        = null;
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public MelravanShopViewPagerAdapter(FragmentManager fm, List<IndicatorItem> indicatorItems, String shopCategory) {
        super(fm);
        this.indicatorItems = indicatorItems;
        this.shopCategory = shopCategory;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry keeps getRegisteredFragment from returning a page that is being
        // destroyed.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return indicatorItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        IndicatorItem item = indicatorItems.get(position);
        Fragment fragment = null;
        // only these list types are shown by the general shop list
        switch(item.getListtype()) {
            case 1:
            case 2:
            case 4:
                fragment = MelravanShopGeneralFragment.newInstance(shopCategory, item.getListtype(), item.getTag());
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return indicatorItems.get(position).getName();
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state instead of calling
        // getItem, so recording its result keeps the map pointing at the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

}
