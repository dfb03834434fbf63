/*
 * Turns the package category response into the themeset tab pager: the '#'-separated category
 * string becomes one IndicatorItem per entry, which feeds a ThemesetViewPagerAdapter and the tab
 * strip on ThemesetListFragment. Every outcome hides the loading dialog the fragment opened before
 * the request.
 */
package com.melravan.planet.fragment.themeset;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.themeset.widget.viewpager.ThemesetViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class ThemesetListCallback implements CGWorkerCallback {
	final ThemesetListFragment fragment;

	ThemesetListCallback(ThemesetListFragment fragment) {
		this.fragment = fragment;
	}

	public void showCategories(GetThemeCategoryDao.ResponseData responseData) {
		// The answer can arrive after the fragment is detached, and getString and getResources
		// need an attached fragment, so only the dialog is closed then.
		if (!fragment.isAdded()) {
			LoadingDialog.hideLoadingDialog();
			return;
		}

		// 서버에서 받은 카테고리 목록으로 탭 항목을 만든다.
		String[] categories = responseData.getCategories().split("#");
		List<IndicatorItem> indicatorItems = new ArrayList<IndicatorItem>();

		// With three parts where the first matches the recent label and the second the popular
		// label, ignoring case, the items get types 1, 2 and 3, and only the third carries a tag,
		// equal to its own name.
		category: for (String category : categories) {
			if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
				indicatorItems.add(new IndicatorItem(1, category, null));
				continue category;
			}

			if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
				indicatorItems.add(new IndicatorItem(2, category, null));
				continue category;
			}

			indicatorItems.add(new IndicatorItem(3, category, category));
		}

		// The child fragment manager keeps the page fragments nested under this fragment.
		fragment.viewPager.setAdapter(new ThemesetViewPagerAdapter(fragment.getChildFragmentManager(), indicatorItems));
		fragment.tabStrip.setShouldExpand(true);
		fragment.tabStrip.setViewPager(fragment.viewPager);

		int bgColor = fragment.getResources().getColor(R.color.fragment_themeset_bg);
		int txColor = fragment.getResources().getColor(R.color.fragment_themeset_indicator_text);

		fragment.tabStrip.setDividerColor(txColor);
		fragment.tabStrip.setTextColor(txColor);
		fragment.tabStrip.setIndicatorColor(bgColor);
		// The indicator height is passed in pixels, not dp.
		fragment.tabStrip.setIndicatorHeight(11);

		LoadingDialog.hideLoadingDialog();
	}

	public void handleCategoryFailure(GetThemeCategoryDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse cgResponse) {
		handleCategoryFailure((GetThemeCategoryDao.ResponseData) cgResponse);
	}

	@Override
	public void onSuccess(CGResponse cgResponse) {
		showCategories((GetThemeCategoryDao.ResponseData) cgResponse);
	}

}
