/*
 * Turns the category response into tabs for the notification screen. On success it splits the
 * names on "#", maps them to indicator items, sets a NotificationViewPagerAdapter on the
 * fragment's pager and styles the tab strip. On the first load it moves to the second tab. Every
 * path, including both failures and a detached fragment, hides the loading dialog that initView
 * opened.
 */
package com.melravan.planet.fragment.notification;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.notification.widget.viewpager.NotificationViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class NotificationListCallback implements CGWorkerCallback {
	
	final NotificationListFragment fragment;

	NotificationListCallback(NotificationListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(CGResponse response) {
		bindCategories((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		handleFailure((GetThemeCategoryDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	public void bindCategories(GetThemeCategoryDao.ResponseData data) {
		// The response can arrive after the fragment is detached, when getString and getResources
		// would throw. The dialog is still hidden in that case.
		if (!this.fragment.isAdded()) {
			LoadingDialog.hideLoadingDialog();
			return;
		}

		// Example: a value "A#B" yields the names A and B, each compared below with the three
		// criteria strings, ignoring case.
		String[] categorieNames = data.getCategories().split("#");
		List<IndicatorItem> indicatorItems = new ArrayList<IndicatorItem>();
		
		// Both branches build the same items. Type 0 marks the category criterion, 1 recent, 2
		// popular and 4 any other name. The third argument is null for the criteria and is the
		// name itself for type 4.
		if (this.fragment.category.equals("morningcall")) {
			for (String name : categorieNames) {
				if (name.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_category))) {
					indicatorItems.add(new IndicatorItem(0, name, null));
				} else if (name.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
					indicatorItems.add(new IndicatorItem(1, name, null));
				} else if (name.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
					indicatorItems.add(new IndicatorItem(2, name, null));
				} else {
					indicatorItems.add(new IndicatorItem(4, name, name));
				}
			}
		} else {
			for (String name : categorieNames) {
				if (name.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_category))) {
					indicatorItems.add(new IndicatorItem(0, name, null));
				} else if (name.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
					indicatorItems.add(new IndicatorItem(1, name, null));
				} else if (name.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
					indicatorItems.add(new IndicatorItem(2, name, null));
				} else {
					indicatorItems.add(new IndicatorItem(4, name, name));
				}
			}
		}
		
		
		this.fragment.viewPager.setAdapter(new NotificationViewPagerAdapter(this.fragment.getChildFragmentManager(), indicatorItems, this.fragment.category));
		this.fragment.tabStrip.setShouldExpand(true);
		// The adapter must be set first, because the tab strip reads the pager's adapter to build
		// its tabs.
		this.fragment.tabStrip.setViewPager(this.fragment.viewPager);
		
		int indicatorColor = this.fragment.getResources().getColor(R.color.fragment_theme_bg);
		int indicatorTextColor = this.fragment.getResources().getColor(R.color.fragment_theme_indicator_text);
		
		this.fragment.tabStrip.setDividerColor(indicatorTextColor);
		this.fragment.tabStrip.setTextColor(indicatorTextColor);
		this.fragment.tabStrip.setIndicatorColor(indicatorColor);
		this.fragment.tabStrip.setIndicatorHeight(11);
		
		if (this.fragment.category.equals("morningcall")) {
			// Both branches act alike. With more than one page, the first load of a morningcall or
			// notification fragment opens page 1, and firstLoad is cleared so later loads keep the
			// current page. Other categories never move.
			if (this.fragment.viewPager.getAdapter().getCount() > 1 && this.fragment.category.equals("morningcall") && this.fragment.firstLoad == true) {
				this.fragment.viewPager.setCurrentItem(1);
				this.fragment.firstLoad = false;
			}
		} else {
			if (this.fragment.viewPager.getAdapter().getCount() > 1 && this.fragment.category.equals("notification") && this.fragment.firstLoad == true) {
				this.fragment.viewPager.setCurrentItem(1);
				this.fragment.firstLoad = false;
			}
		}
		
		LoadingDialog.hideLoadingDialog();
	}

	public void handleFailure(GetThemeCategoryDao.ResponseData data) {
		// The response data is not used. Only the dialog is hidden.
		LoadingDialog.hideLoadingDialog();
	}
}
