/*
 * Supplies the theme pager with one page per IndicatorItem, each a ThemeGeneralFragment built from
 * the shared category plus that item's list type and tag. Pages that are currently instantiated
 * are tracked by position so callers can reach them through getRegisteredFragment.
 */
package com.melravan.planet.fragment.theme.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.theme.widget.listview.ThemeGeneralFragment;

import java.util.List;

public class ThemeViewPagerAdapter extends FragmentStatePagerAdapter {
	private List<IndicatorItem> indicatorItems;
	private String category;
	/**
	 * Holds a page only between instantiateItem and destroyItem; get returns null for any other
	 * position.
	 */
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	public ThemeViewPagerAdapter(FragmentManager fm, List<IndicatorItem> indicatorItems, String category) {
		super(fm);
		this.indicatorItems = indicatorItems;
		this.category = category;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return indicatorItems.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		IndicatorItem item = indicatorItems.get(position);
		// List types 1, 2 and 4 share one fragment class, and the type value is passed through
		// unchanged.
		switch (item.getListtype()) {
			case 1:
			case 2:
			case 4:
				fragment = ThemeGeneralFragment.newInstance(category, item.getListtype(), item.getTag());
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
		// The superclass can return an already created fragment instead of calling getItem, so
		// registering here covers both cases.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

}
