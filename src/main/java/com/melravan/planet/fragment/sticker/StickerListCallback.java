/*
 * Builds the sticker list tabs from the category response. On success, the categories string is
 * split on "#" into one indicator item per tab, and the recent and popular entries get their own
 * type codes. The items go into a StickerViewPagerAdapter, the tab strip is bound to the pager,
 * and the tab colors are set. Every path ends by hiding the loading dialog that initView showed.
 */
package com.melravan.planet.fragment.sticker;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.sticker.widget.viewpager.StickerViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class StickerListCallback implements CGWorkerCallback {
	final StickerListFragment fragment;

	StickerListCallback(StickerListFragment fragment) {
		this.fragment = fragment;
	}

	public void showCategories(final GetThemeCategoryDao.ResponseData categoriesData) {
		// A detached fragment cannot use getString or getChildFragmentManager, so this path only
		// hides the dialog.
		if (!fragment.isAdded()) {
			LoadingDialog.hideLoadingDialog();
			return;
		}

		String rawCategories = categoriesData.getCategories();
		// For example, "Recent#Popular#Cute" gives three entries, while "Recent#Popular#" gives
		// two because split drops trailing empty parts.
		String temp[] = rawCategories.split("#");

		final List<IndicatorItem> indicatorItemList = new ArrayList<IndicatorItem>();
		for (String item : temp) {
			// Entries that match the recent or popular resource text, ignoring case, become type 1
			// or 2 with no extra value. All other entries become type 4 and carry the entry itself
			// as that value.
			if (item.equalsIgnoreCase(fragment
					.getString(R.string.criteria_default_type_recent))) {
				indicatorItemList.add(new IndicatorItem(1, item, null));
			} else if (item
					.equalsIgnoreCase(fragment
							.getString(R.string.criteria_default_type_popular))) {
				indicatorItemList.add(new IndicatorItem(2, item, null));
			} else {
				indicatorItemList.add(new IndicatorItem(4, item, item));
			}
		}

		// The adapter is set before setViewPager because the tab strip builds its tabs from the
		// pager's adapter.
		fragment.viewPager.setAdapter(new StickerViewPagerAdapter(fragment
				.getChildFragmentManager(), indicatorItemList, fragment.category));
		fragment.tabStrip.setShouldExpand(true);
		fragment.tabStrip.setViewPager(fragment.viewPager);

		final int indicatorBgC = fragment.getResources().getColor(
				R.color.fragment_sticker_indicator_bg);
		final int indicatorTextC = fragment.getResources().getColor(
				R.color.fragment_sticker_indicator_text);
		
		fragment.tabStrip.setDividerColor(indicatorTextC);
		fragment.tabStrip.setTextColor(indicatorTextC);
		fragment.tabStrip.setIndicatorColor(indicatorBgC);
		fragment.tabStrip.setIndicatorHeight(11);
		
		LoadingDialog.hideLoadingDialog();
	}

	/**
	 * A failure leaves the pager without an adapter, so no tabs appear.
	 */
	public void handleFailure(final GetThemeCategoryDao.ResponseData categoriesData) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError e) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		handleFailure((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse result) {
		showCategories((GetThemeCategoryDao.ResponseData) result);
	}
}
