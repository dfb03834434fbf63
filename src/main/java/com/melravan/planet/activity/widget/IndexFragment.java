/*
 * Top-level screen with a tab strip over a four-page ViewPager. onCreateView finds the strip and
 * pager and wires the side-menu button. onActivityCreated, which the fragment lifecycle runs
 * afterwards, then builds the adapter, styles the strip and binds it to the pager. The other
 * public methods act on that pager and adapter: showing the first page, refreshing the home page
 * banner, and passing back presses to the current page.
 */
package com.melravan.planet.activity.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;
import com.melravan.planet.R;
import com.melravan.planet.fragment.index.HomeFragment;

public class IndexFragment extends Fragment {

	protected PagerSlidingTabStrip indicator;
	protected ViewPager pager;
	private ViewPagerAdapter adapter;

	public IndexFragment() {
		// The arguments are set here, so every instance carries the flag
		// isSlidingMenuUsingSoftKeyToggle set to true.
		Bundle b = new Bundle();
		b.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
		setArguments(b);
	}

	public void initHomeFragmentBanner() {
		// Returns quietly until the pager and adapter exist and the pager has attached the home
		// page.
		if (pager == null || adapter == null || adapter.getRegisteredFragment(0) == null) {
			return;
		}

		Fragment adapterItem = adapter.getRegisteredFragment(0);
		if (adapterItem instanceof HomeFragment) {
			HomeFragment currentHomeFragment = (HomeFragment) adapterItem;
			currentHomeFragment.refreshHomeBanner();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Uses the child fragment manager, so the page fragments are nested inside this fragment.
		this.adapter = new ViewPagerAdapter(getResources(),
				getChildFragmentManager());

		int indicatorBg = getResources().getColor(
				R.color.fragment_index_top_navi_indicator_bg);
		int indicatorText = getResources().getColor(
				R.color.fragment_index_top_navi_txt);
		int indicatorTextSize = getResources().getDimensionPixelSize(
				R.dimen.sp13);

		this.indicator.setDividerColor(indicatorText);
		this.indicator.setTextColor(indicatorText);
		this.indicator.setTextSize(indicatorTextSize);

		this.indicator.setBackgroundColor(getResources().getColor(
				R.color.fragment_index_top_navi_bg));
		this.indicator.setIndicatorColor(indicatorBg);
		// The indicator and underline heights are raw numbers passed unconverted, not read from a
		// dimension resource.
		this.indicator.setIndicatorHeight(11);
		this.indicator.setShouldExpand(true);
		this.indicator.setAllCaps(false);
		this.indicator.setUnderlineHeight(2);

		// A limit of 3 keeps the other three of the four pages, so once created no page is
		// destroyed while swiping.
		this.pager.setOffscreenPageLimit(3);
		this.pager.setAdapter(adapter);

		this.indicator.setViewPager(this.pager);
		// Page changes go to an IndexPageChangeListener that holds this fragment.
		this.indicator.setOnPageChangeListener(new IndexPageChangeListener(this));
	}

	/**
	 * Returns false when the current page has no registered fragment yet. The page fragment must
	 * implement OnBackPressListener, and adapter is null until onActivityCreated has run.
	 */
	public boolean onBackPressed() {
		OnBackPressListener currentFragment = (OnBackPressListener) adapter
				.getRegisteredFragment(pager.getCurrentItem());
		if (currentFragment != null) {
			return currentFragment.onBackPressed();
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_index, container, false);

		this.indicator = (PagerSlidingTabStrip) v.findViewById(R.id.tpi_header);
		this.pager = (ViewPager) v.findViewById(R.id.vp_pages);

		ImageButton btnSidemenuToggle = (ImageButton) v
				.findViewById(R.id.melravan_top_navi__btn_sidemenu);
		btnSidemenuToggle.setOnClickListener(new SidemenuToggleListener(this));

		return v;
	}

	/**
	 * Does nothing before onCreateView has set the pager.
	 */
	public void setHome() {
		if (this.pager != null) {
			this.pager.setCurrentItem(0);
		}
	}

}
