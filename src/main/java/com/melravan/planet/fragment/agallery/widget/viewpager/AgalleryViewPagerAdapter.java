/*
 * Supplies the pages of a view pager from a list of indicator items, one page per item. Each
 * item's list type decides which fragment class to create, and its name becomes the page title.
 * Fragments returned by instantiateItem are recorded in a sparse array keyed by position and
 * removed again in destroyItem, so getRegisteredFragment finds only pages the pager currently
 * holds.
 */
package com.melravan.planet.fragment.agallery.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.agallery.AgalleryFameFragment;
import com.melravan.planet.fragment.agallery.AgalleryGeneralFragment;

import java.util.List;

@Deprecated
public class AgalleryViewPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Live page fragments keyed by position; filled by instantiateItem and cleared by destroyItem,
   * and empty for positions not currently instantiated.
   */
  private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
  private List<IndicatorItem> indicatorItems;

  public AgalleryViewPagerAdapter(FragmentManager fragmentManager, List<IndicatorItem> indicatorItems) {
    super(fragmentManager);
    this.indicatorItems = indicatorItems;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Drop the entry before the superclass tears the page down, so getRegisteredFragment returns
    // null for this position instead of a destroyed fragment.
    fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    return indicatorItems.size();
  }

  @Override
  public Fragment getItem(int currentIndex) {

    IndicatorItem indicatorItem = indicatorItems.get(currentIndex);
    RootFragment currentFragment = null;

    // List types 1 and 2 both open the general fragment and type 3 opens the fame fragment; the
    // type itself is passed on to newInstance.
    switch (indicatorItem.getListtype()) {
      case 1:
      case 2:
        currentFragment = AgalleryGeneralFragment.newInstance(indicatorItem.getListtype());
        break;
      case 3:
        currentFragment = AgalleryFameFragment.newInstance(indicatorItem.getListtype());
    }

    return currentFragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {

    return indicatorItems.get(position).getName();
  }

  public Fragment getRegisteredFragment(int position) {

    return fragments.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {

    // The superclass either reuses a fragment it already holds for this position or calls getItem,
    // so the returned instance is the one registered.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);

    return fragment;
  }
}
