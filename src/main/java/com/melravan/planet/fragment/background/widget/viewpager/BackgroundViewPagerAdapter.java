/*
 * Builds the pages of the background tab pager from a list of IndicatorItems, one page per item
 * titled with the item's name. List type 0 gets a category page that needs only the shared
 * category. Types 1, 2 and 4 get a general list page built from the category, the list type and
 * the item's tag. A position-keyed map tracks the fragments that are live between instantiateItem
 * and destroyItem, so other code can reach the fragment behind a tab.
 */
package com.melravan.planet.fragment.background.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.background.widget.listview.BackgroundCategoryFragment;
import com.melravan.planet.fragment.background.widget.listview.BackgroundGeneralFragment;

import java.util.List;

/**
 * 배경화면 탭
 */
public class BackgroundViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled in instantiateItem and emptied in destroyItem; a position not currently instantiated
     * has no entry and reads as null.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    private List<IndicatorItem> indicatorItems;
    private String category;

    public BackgroundViewPagerAdapter(FragmentManager fragmentManager, List<IndicatorItem> indicatorItems, String category) {
        super(fragmentManager);

        this.indicatorItems = indicatorItems;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        RootFragment fragment = null;

        IndicatorItem indicatorItem = indicatorItems.get(position);

        switch (indicatorItem.getListtype()) {
            // Type 0 is the only type that gets the category page, and it ignores the item's tag.
            case 0:
                fragment = BackgroundCategoryFragment.newInstance(category);
                break;
            // These three types share one fragment class and hand it their list type; for example,
            // an item of type 2 with its tag gives the general fragment type 2 and that tag.
            case 1:
            case 2:
            case 4:
                fragment = BackgroundGeneralFragment.newInstance(category, indicatorItem.getListtype(), indicatorItem.getTag());
                break;
        }

        return fragment;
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
        // Dropping the entry first keeps getRegisteredFragment from returning a page that is being
        // destroyed.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may hand back a restored fragment instead of calling getItem, so
        // registering here catches both restored and new pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

}
