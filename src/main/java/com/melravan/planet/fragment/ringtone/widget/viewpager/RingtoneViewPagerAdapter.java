/*
 * Supplies the ringtone pager with one list fragment per indicator item, built from the shared
 * category plus that item's list type and tag, and titled with the item's name. Next to the
 * state-saving base adapter it keeps a position-to-fragment map. instantiateItem fills the map and
 * destroyItem clears it, so getRegisteredFragment can return the fragment that is live for a page.
 */
package com.melravan.planet.fragment.ringtone.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.ringtone.widget.listview.RingtoneGeneralFragment;

import java.util.List;

public class RingtoneViewPagerAdapter extends FragmentStatePagerAdapter {

	private String category;
	
	/**
	 * Holds only pages that are currently instantiated; a destroyed or never-created position
	 * yields null.
	 */
	private SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();
	
    private List<IndicatorItem> indicatorItems;

	public RingtoneViewPagerAdapter(FragmentManager fm, List<IndicatorItem> indicatorItems, String category) {
		super(fm);
		
		this.indicatorItems = indicatorItems;
		this.category = category;
	}

	@Override
	public int getCount() {
		return indicatorItems.size();
	}

	@Override
	public Fragment getItem(int position) {
		IndicatorItem item = indicatorItems.get(position);
		Fragment fragment = null;
		
		switch (item.getListtype()) {
		    case 1:
		    case 2:
		    case 3:
			
		         // List types 1, 2 and 3 all produce the same fragment class, and the type is
		         // passed on unchanged.
		         fragment = RingtoneGeneralFragment.newInstance(category, item.getListtype(), item.getTag());
		         break;
		}
		
		return fragment;
	}
	
	@Override
	  public CharSequence getPageTitle(int position) {
	    return indicatorItems.get(position).getName();
	  }

	public Fragment getRegisteredFragment(int position) {
		return fragmentCache.get(position);
	}
	
	@Override
	  public Object instantiateItem(ViewGroup container, int position) {
	    // The base adapter may hand back a fragment the manager already holds instead of calling
	    // getItem, so caching the returned object keeps the map right in both cases.
	    Fragment fragment = (Fragment) super.instantiateItem(container, position);
	    
	    fragmentCache.put(position, fragment);
	    
	    return fragment;
	  }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragmentCache.remove(position);
		
		super.destroyItem(container, position, object);		
	}
	
}
