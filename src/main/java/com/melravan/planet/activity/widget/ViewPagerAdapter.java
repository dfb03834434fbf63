/*
 * Supplies the four pages of the index screen (home, artist, hot, shop) with their tab titles and
 * icons, and tracks which page fragments currently exist. instantiateItem records each fragment
 * the base adapter returns in a SparseArray keyed by position, and destroyItem removes it.
 * getRegisteredFragment therefore yields the live fragment for a position, or null.
 */
package com.melravan.planet.activity.widget;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.melravan.planet.R;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.index.ArtistFragment;
import com.melravan.planet.fragment.index.HomeFragment;
import com.melravan.planet.fragment.index.HotFragment;
import com.melravan.planet.fragment.index.MelravanShopFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter implements
		PagerSlidingTabStrip.IconTabProvider {

	private final Resources resources;
	/**
	 * Holds only the pages that are currently instantiated.
	 */
	SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	public ViewPagerAdapter(Resources resources, FragmentManager fm) {
		super(fm);
		this.resources = resources;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// Positions run from 0 to 3; each switch below returns null or 0 outside that range.
		return 4;
	}

	@Override
	public Fragment getItem(int position) {
		RootFragment item = null;
		switch (position) {
		case 0:
			item = new HomeFragment();
			break;
		case 1:
			item = new ArtistFragment();
			break;
		case 2:
			item = new HotFragment();
			break;
		case 3:
			item = new MelravanShopFragment();
			break;
		}
		return item;
	}

	@Override
	public int getPageIconResId(int position) {
		int iconResId = 0;
		switch (position) {
		case 0:
			iconResId = R.drawable.tab_home;
			break;
		case 1:
			iconResId = R.drawable.tab_artist;
			break;
		case 2:
			iconResId = R.drawable.tab_hot;
			break;
		case 3:
			iconResId = R.drawable.tab_shop;
			break;
		}
		return iconResId;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String pageTitle = null;
		switch (position) {
		case 0:
			pageTitle = this.resources.getString(R.string.melravan_index_home);
			break;
		case 1:
			pageTitle = this.resources.getString(R.string.melravan_index_artist);
			break;
		case 2:
			pageTitle = this.resources.getString(R.string.melravan_index_hot);
			break;
		case 3:
			pageTitle = this.resources.getString(R.string.melravan_index_shop);
			break;
		}
		return pageTitle;
	}

	public Fragment getRegisteredFragment(int position) {
		return fragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment f;
		// Returns the existing fragment or one from getItem; either way it is recorded, replacing
		// any earlier entry for that position.
		f = (Fragment) super.instantiateItem(container, position);
		fragments.put(position, f);
		return f;
	}

}
