/*
 * Receives the theme category request result for BackgroundTagListFragment and builds its tag tabs
 * from the "#"-separated names. Every tab carries the fragment's tag. The title is set from the
 * category's display name, a BackgroundTagViewPagerAdapter is installed and the tab strip is
 * styled like the category list. Every outcome hides the loading dialog.
 */
package com.melravan.planet.fragment.background;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.background.widget.viewpager.BackgroundTagViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class BackgroundTagCategoryCallback implements CGWorkerCallback {
	final BackgroundTagListFragment fragment;

	BackgroundTagCategoryCallback(BackgroundTagListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(CGResponse response) {
		showTagCategories((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		onTagCategoryError((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	public void showTagCategories(GetThemeCategoryDao.ResponseData responseData) {
		// Skips all view work once the fragment is detached, because resources and the child
		// fragment manager need an attached fragment.
		if (!fragment.isAdded()) {
			LoadingDialog.hideLoadingDialog();
			return;
		}

		String tempCategories = responseData.getCategories();

		String[] tempCategoryAll = tempCategories.split("#");

		// tab types: 1 recent, 2 popular, 4 special
		List<IndicatorItem> categories = new ArrayList<IndicatorItem>();
		// Unlike the main category list, there is no type 0 branch, so a name matching the
		// category resource string still becomes a type 4 tab.
		for (String item : tempCategoryAll) {
			if (item.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
				categories.add(new IndicatorItem(1, item, fragment.tag));
			} else if (item.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
				categories.add(new IndicatorItem(2, item, fragment.tag));
			} else {
				categories.add(new IndicatorItem(4, item, fragment.tag));
			}
		}

		// title 변경 패키지명으로
		fragment.titleView.setText(Const.getCategoryDisplayName(fragment.getActivity(),fragment.category));
		
		// No offscreen page limit or starting page is set here, so the pager keeps its defaults
		// and opens on the first tab.
		fragment.viewPager.setAdapter(new BackgroundTagViewPagerAdapter(
				fragment.getChildFragmentManager(), categories, fragment.category));
		
		fragment.tabStrip.setShouldExpand(true);
		fragment.tabStrip.setViewPager(fragment.viewPager);
		
		int bgColor = fragment.getResources().getColor(R.color.fragment_background_bg);
		int textColor = fragment.getResources().getColor(R.color.fragment_background_indicator_text);
		fragment.tabStrip.setDividerColor(textColor);
		fragment.tabStrip.setTextColor(textColor);
		fragment.tabStrip.setIndicatorColor(bgColor);
		fragment.tabStrip.setIndicatorHeight(11);
		LoadingDialog.hideLoadingDialog();
	}

	public void onTagCategoryError(GetThemeCategoryDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
	}
}
