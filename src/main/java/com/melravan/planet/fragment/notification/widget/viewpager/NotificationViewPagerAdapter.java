/*
 * Supplies the pages of a fragment-state view pager from a list of indicator items. The page count
 * and titles come straight from that list, and getItem builds each page from the item's list type
 * plus the category given at construction. instantiateItem and destroyItem keep a
 * position-to-fragment map in step with the pager, so getRegisteredFragment returns a fragment
 * only for pages currently attached and null for any other position.
 */
package com.melravan.planet.fragment.notification.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.notification.widget.listview.NotificationCategoryFragment;
import com.melravan.planet.fragment.notification.widget.listview.NotificationGeneralFragment;

import java.util.List;

public class NotificationViewPagerAdapter extends FragmentStatePagerAdapter {
	/** 상태를 확인하기 위해 리스트에 등록된 사용자 프래그먼트 */
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
	/**
	 * The list is held by reference; getCount, getItem and getPageTitle all index into it, so its
	 * contents decide the pages.
	 */
	private List<IndicatorItem> indicatorItems = null;	
	/**
	 * Compared against "morningcall" in getItem; a null category makes that comparison throw.
	 */
	private String category = null;
	
	public NotificationViewPagerAdapter(FragmentManager fm, List<IndicatorItem> datas, String category) {
	    super(fm);
	    
	    this.indicatorItems = datas;
	    this.category = category;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The map entry is dropped before the superclass removes the fragment, so
        // getRegisteredFragment returns null for a detached page.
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
		RootFragment fragment = null;
		
		/* 알람 */
		if(category.equals("morningcall")) {
			// List type 0 gives a category fragment; types 1, 2 and 4 give a general fragment that
			// also takes the type and tag; any other type leaves fragment null, and that null is
			// returned.
			switch (item.getListtype()) {
				case 0:
					fragment = NotificationCategoryFragment.newInstance(category);
				break;
				
				case 1:
				case 2:
				case 4:
					fragment = NotificationGeneralFragment.newInstance(category, item.getListtype(), item.getTag());
				break;
			}
		}
		else {
			// This branch maps list types to fragments exactly as the morningcall branch does.
			switch (item.getListtype()) {	
				case 0:
					fragment = NotificationCategoryFragment.newInstance(category);
				break;
				
				case 1:
				case 2:
				case 4:
					fragment = NotificationGeneralFragment.newInstance(category, item.getListtype(), item.getTag());
				break;
			}
		}
		
		return fragment;
	}

	@Override
    public CharSequence getPageTitle(int position) {
		return (indicatorItems.get(position).getName());
	}
	
	/**
	 * 등록된 포지션의 frgment를 리턴한다. ViewPager에 추가된 프래그먼트만 가능하다.
	 * 
	 * @param position
	 *            등록된 위치
	 * @return 등록된 프래그먼트 또는 null
	 */
	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass either restores a saved fragment or calls getItem; recording whatever it
		// returns keeps the map right after state restore as well.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}
}
