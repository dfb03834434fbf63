/*
 * Receives the theme category request result for BackgroundListFragment and turns the
 * "#"-separated category string into view pager tabs. On success it builds one IndicatorItem per
 * name, installs a BackgroundViewPagerAdapter and styles the tab strip, and it may jump to the
 * second page. Every outcome, including failures and a detached fragment, hides the loading
 * dialog.
 */
package com.melravan.planet.fragment.background;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.background.widget.viewpager.BackgroundViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class BackgroundCategoryCallback implements CGWorkerCallback {
	final BackgroundListFragment fragment;

	BackgroundCategoryCallback(BackgroundListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(CGResponse response) {
		showCategories((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		onCategoryError((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	public void showCategories(GetThemeCategoryDao.ResponseData responseData) {
		// The fragment may have been detached while the request ran, and getString and the child
		// fragment manager below need it attached, so only the loading dialog is cleared.
		if (!fragment.isAdded()) {
			LoadingDialog.hideLoadingDialog();
			return;
		}

		String tempCategories = responseData.getCategories();
		// getCategories must not be null here. For "A#B#C" the loop sees three names, and split
		// drops trailing empty names left by a closing "#".
		String[] tempCategoryAll = tempCategories.split("#");
		List<IndicatorItem> categories = new ArrayList<IndicatorItem>();
		
		// tab types: 1 recent, 2 popular, 0 category, 4 special
		for (String item : tempCategoryAll) {
			if (item.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
				categories.add(new IndicatorItem(1, item, null));
			} else if (item.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
				categories.add(new IndicatorItem(2, item, null));
			} else if (item.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_category))) {
				categories.add(new IndicatorItem(0, item, null));
			} else {
				// A name that matches none of the three resource strings (compared ignoring case)
				// becomes a type 4 tab that also carries its own name as the third value.
				categories.add(new IndicatorItem(4, item, item));
			}
		}

		
		fragment.viewPager.setAdapter(new BackgroundViewPagerAdapter(
				fragment.getChildFragmentManager(), categories, fragment.category));
		fragment.viewPager.setOffscreenPageLimit(1);
		
		fragment.tabStrip.setShouldExpand(true);
		fragment.tabStrip.setViewPager(fragment.viewPager);
		
		int bgColor = fragment.getActivity().getResources().getColor(R.color.fragment_background_bg);
		int textColor = fragment.getActivity().getResources().getColor(R.color.fragment_background_indicator_text);
		fragment.tabStrip.setDividerColor(textColor);
		fragment.tabStrip.setTextColor(textColor);
		fragment.tabStrip.setIndicatorColor(bgColor);
		fragment.tabStrip.setIndicatorHeight(11);
		
		// Jumps to the second tab only when there are at least two pages, the category is exactly
		// "background" and menuEnabled is set. Clearing the flag stops later results from jumping
		// again.
		if (fragment.viewPager.getAdapter().getCount() > 1 && fragment.category.equals("background") && fragment.menuEnabled) {
			fragment.viewPager.setCurrentItem(1);
			fragment.menuEnabled = false;
		}
		
		LoadingDialog.hideLoadingDialog();
	}

	public void onCategoryError(GetThemeCategoryDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
	}

}
