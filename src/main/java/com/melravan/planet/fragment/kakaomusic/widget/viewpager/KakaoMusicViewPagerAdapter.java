/*
 * Supplies one page per indicator item to a view pager. List types 1, 2 and 4 become a
 * KakaoMusicGeneralFragment built from the category, type and tag. Type 0 becomes a
 * KakaoMusicCategoryFragment for the category. Page titles come from item names. instantiateItem
 * and destroyItem maintain the position-to-fragment map behind getRegisteredFragment.
 */
package com.melravan.planet.fragment.kakaomusic.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.kakaomusic.widget.listview.KakaoMusicCategoryFragment;
import com.melravan.planet.fragment.kakaomusic.widget.listview.KakaoMusicGeneralFragment;

import java.util.List;

/**
 * Kakao Music View Pager adapter.
 *
 */
public class KakaoMusicViewPagerAdapter extends FragmentStatePagerAdapter {
	
	private List<IndicatorItem> items;
	private String category;
	/**
	 * Contains only attached pages, so getRegisteredFragment returns null for positions that were
	 * destroyed or never instantiated.
	 */
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	public KakaoMusicViewPagerAdapter(FragmentManager fm, List<IndicatorItem> items, String category) {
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
		// Typed as RootFragment so both fragment kinds fit. List types not handled below leave it
		// null.
		RootFragment fragment = null;
		
		switch (item.getListtype()) {
		case 1: // Kakao Music Theme List
		case 2:
		case 4:
			fragment = KakaoMusicGeneralFragment.newInstance(category, item.getListtype(), item.getTag()); break;
		case 0: // Kakao Music Category List
			fragment = KakaoMusicCategoryFragment.newInstance(category); break;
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
		// The superclass may return a fragment the fragment manager restored instead of calling
		// getItem, so the map is filled here rather than in getItem.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}
	
	public Fragment getRegisteredFragment(int position) {
		return fragments.get(position);
	}

}
