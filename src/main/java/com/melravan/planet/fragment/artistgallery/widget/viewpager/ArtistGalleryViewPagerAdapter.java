/*
 * Builds one pager page per category in the artist gallery response and picks the page's fragment
 * type from that category's English name. Page count, page content and tab title all read the same
 * category list by position. instantiateItem and destroyItem keep a position-to-fragment map in
 * step with the pages the pager currently holds, so getRegisteredFragment gives the live fragment
 * for a page.
 */
package com.melravan.planet.fragment.artistgallery.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.api.dao.GetArtistGalleryDao;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryGeneralFragment;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryIntroductionsFragment;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryPackageFragment;

public class ArtistGalleryViewPagerAdapter extends FragmentStatePagerAdapter
{
	private GetArtistGalleryDao.ResponseData responseData;
	/**
	 * Holds only pages that are currently instantiated; an entry is added in instantiateItem and
	 * removed in destroyItem.
	 */
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	public ArtistGalleryViewPagerAdapter(FragmentManager fm, GetArtistGalleryDao.ResponseData responseData)
	{
		super(fm);
		this.responseData = responseData;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
	    // The entry is removed before the superclass tears the page down, so the map never hands
	    // out a destroyed fragment.
	    registeredFragments.remove(position);
	    super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() 
	{
		// getItem and getPageTitle index this same list, so every position below this count is
		// valid for both.
		return this.responseData.getCategory().size();
	}

	@Override
	public Fragment getItem(int position) {
		GetArtistGalleryDao.Category category = this.responseData.getCategory().get(position);
		// The names match case-insensitively, so "Introduction" and "PACKAGE" also match; any
		// other name, such as "illust", gets a general fragment that receives that name.
		if(category.getCate_en().equalsIgnoreCase("introduction"))
		{
			return ArtistGalleryIntroductionsFragment.newInstance(this.responseData.getId());
		}
		else if(category.getCate_en().equalsIgnoreCase("package"))
		{
			return ArtistGalleryPackageFragment.newInstance(this.responseData.getId());
		}
		else
		{
			return ArtistGalleryGeneralFragment.newInstance(this.responseData.getId(), category.getCate_en());
		}
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return this.responseData.getCategory().get(position).getCate_ko();
	}
	
	@Override
    public Object instantiateItem(ViewGroup container, int position)
	{
        // The superclass returns the existing fragment for this position if it already has one,
        // and only otherwise calls getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }
	
	public Fragment getRegisteredFragment(int position)
	{
        // Returns null for any position whose page is not currently instantiated.
        return registeredFragments.get(position);
    }
	
}
