/*
 * Handles the result of a like request made from the detail screen. onSuccess casts the response
 * and shows the returned count in the fragment's likeCountView. onReturnFailed is treated as the
 * item having been liked already and shows a toast saying so. Connection errors show a separate
 * failure toast, and every path hides the shared loading dialog.
 */
package com.melravan.planet.fragment.agallery;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveAgalleryLikeDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

/**
 * 어플리케이션 - 작가갤러리
 * 
 * Like 보유콜백들을 구현.
 * 
 */
class AgalleryLikeCallback implements CGWorkerCallback {
	final AgalleryDetailFragment fragment;

	AgalleryLikeCallback(AgalleryDetailFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Like가 보유된 경우 호출한다.
	 * 현재 Like수를 화면에 보여준다.
	 * @param responseData
	 */
	public void onLikeSaved(SaveAgalleryLikeDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
		fragment.likeCountView.setText(responseData.getCount());
	}

	/**
	 * 이미 추천된 경우 호출한다.
	 * @param responseData
	 */
	public void onLikeAlreadyRecommended(
			SaveAgalleryLikeDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
		Toast.makeText(
				fragment.getActivity(),
				fragment.getResources().getString(R.string.msg_like_already_recommended),
				Toast.LENGTH_SHORT
				).show();
	}

	@Override
	public void onConnectionFailed(RetrofitError e) {
		LoadingDialog.hideLoadingDialog();
		Toast.makeText(
				fragment.getActivity(),
				fragment.getResources().getString(R.string.msg_like_failed),
				Toast.LENGTH_SHORT
				).show();
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		// No field of the response is checked here, so any return failure is reported as already
		// recommended.
		onLikeAlreadyRecommended((SaveAgalleryLikeDao.ResponseData)response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onLikeSaved((SaveAgalleryLikeDao.ResponseData) response);
	}

}
