/*
 * Receives the result of the package detail request started by ThemesetDetailFragment and fills
 * that fragment's title, grid and share button. Success casts the response to the detail DAO's
 * ResponseData and renders it; each failure path only hides the loading dialog the fragment opened
 * before the request.
 */
package com.melravan.planet.fragment.themeset;

import com.melravan.planet.api.dao.GetThemePackageDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.themeset.widget.listview.ThemesetDetailListAdapter;
import com.melravan.planet.util.common.AdsUtil;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ThemesetDetailCallback implements CGWorkerCallback {
	final ThemesetDetailFragment fragment;

	ThemesetDetailCallback(ThemesetDetailFragment fragment) {
		this.fragment = fragment;
	}

	public void showPackageDetail(GetThemePackageDetailDao.ResponseData responseData) {
		fragment.titleView.setText(responseData.getTitle());

		// The grid shows the list AdsUtil returns for the response's entries, not the raw entries.
		List<GetThemePackageDetailDao.PackageDetailInfo> packageDetailInfos = AdsUtil.getThemePackageAddFocusMAds(responseData.getPackageDetailInfos());
		fragment.gridView.setAdapter(new ThemesetDetailListAdapter(fragment.getActivity(), packageDetailInfos));
		fragment.gridView.addItemDecoration(new SpacingItemDecoration(7, 7));

		// The share listener gets this callback and the response; PackageParamsMap reaches the
		// fragment's packageName through that callback.
		fragment.shareButton.setOnClickListener(new ThemesetDetailShareClickListener(this, responseData));

		LoadingDialog.hideLoadingDialog();
		LoadingDialog.hideLoadingDialog();
	}

	public void handleDetailFailure(GetThemePackageDetailDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse cgResponse) {
		// The cast assumes the DAO delivers its own ResponseData on return failures as well.
		handleDetailFailure((GetThemePackageDetailDao.ResponseData) cgResponse);
	}

	@Override
	public void onSuccess(CGResponse cgResponse) {
		showPackageDetail((GetThemePackageDetailDao.ResponseData) cgResponse);
	}
}
