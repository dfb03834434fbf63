/*
 * Supplies one tag-list page per indicator item to a view pager. getCount and getPageTitle read
 * the item list. getItem builds a KakaoMusicTagGeneralFragment for list types 1, 2 and 4.
 * instantiateItem and destroyItem keep a position-to-fragment map, so getRegisteredFragment can
 * return the page currently attached at a position.
 */
package com.melravan.planet.fragment.kakaomusic.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.kakaomusic.widget.listview.KakaoMusicTagGeneralFragment;

import java.util.List;

/**
 * Kakao Music Tag View Pager adapter.
 *
 */
public class KakaoMusicTagViewPagerAdapter extends FragmentStatePagerAdapter {
	
	private List<IndicatorItem> items;
	private String category;
	/**
	 * Holds only attached pages: entries are added in instantiateItem and removed in destroyItem,
	 * so a lookup for a detached position returns null.
	 */
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	public KakaoMusicTagViewPagerAdapter(FragmentManager fm, List<IndicatorItem> items, String category) {
		super(fm);
		this.items = items;
		this.category = category;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public Fragment getItem(int position) {
		IndicatorItem item = items.get(position);
		Fragment fragment = null;
		
		// Only types 1, 2 and 4 produce a page. Any other list type leaves the fragment null.
		switch (item.getListtype()) {
		case 1: // Kakao Music Theme List
		case 2:
		case 4:
			fragment = KakaoMusicTagGeneralFragment.newInstance(category, item.getListtype(), item.getTag()); break;
		}
		
		return fragment;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position).getName();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}
	
	public Fragment getRegisteredFragment(int position) {
		return fragments.get(position);
	}

}
