/*
 * Renders the result of a theme-package list request into ThemesetGeneralFragment's listView
 * through a ThemesetListAdapter over the response's package infos. Both failure paths do nothing,
 * so the list stays empty.
 */
package com.melravan.planet.fragment.themeset;

import com.melravan.planet.api.dao.GetThemePackageListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.themeset.widget.listview.ThemesetListAdapter;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ThemesetGeneralCallback implements CGWorkerCallback {
	final ThemesetGeneralFragment fragment;

	ThemesetGeneralCallback(ThemesetGeneralFragment fragment) {
		this.fragment = fragment;
	}

	public void showPackageList(GetThemePackageListDao.ResponseData responseData) {
		// The fragment's activity is the adapter's context.
		fragment.listView.setAdapter(new ThemesetListAdapter(fragment.getActivity(), responseData.getPackageInfos()));
		// Spacing of 0 by 0 adds no gap between items.
		fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
	}

	public void handleListFailure(GetThemePackageListDao.ResponseData responseData) {
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
	}

	@Override
	public void onReturnFailed(CGResponse cgResponse) {
		// The cast assumes the list DAO delivers its own ResponseData on return failures as well.
		handleListFailure((GetThemePackageListDao.ResponseData) cgResponse);
	}

	@Override
	public void onSuccess(CGResponse cgResponse) {
		showPackageList((GetThemePackageListDao.ResponseData) cgResponse);
	}

}
