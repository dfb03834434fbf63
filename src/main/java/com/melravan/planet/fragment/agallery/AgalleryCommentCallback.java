/*
 * Reacts to the result of saving a comment and updates the AgalleryDetailFragment given at
 * construction. The CGWorkerCallback entry points onSuccess and onReturnFailed cast the response
 * and forward it to onCommentSaved or onCommentFailed, while onConnectionFailed handles transport
 * errors itself. Every path hides the shared loading dialog. Only success clears the comment input
 * and refreshes the fragment.
 */
package com.melravan.planet.fragment.agallery;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveAgalleryCommentDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

/**
 * 어플리케이션 - 작가갤러리
 * 
 * 코멘트보유 콜백함수들을 구현.
 * 
 */
class AgalleryCommentCallback implements CGWorkerCallback {
	final AgalleryDetailFragment fragment;

	AgalleryCommentCallback(AgalleryDetailFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 보유정보가 저장된경우 호출한다.
	 * 
	 * @param responseData
	 */
	public void onCommentSaved(SaveAgalleryCommentDao.ResponseData responseData) {
		LoadingDialog.hideLoadingDialog();
		fragment.commentEditText.setText("");
		fragment.refresh(true);
	}

	/**
	 * 보유정보저장에 실패한 경우 호출한다.
	 * 
	 * @param responseData
	 */
	public void onCommentFailed(SaveAgalleryCommentDao.ResponseData responseData) {
		// The toast shows the result message carried in the response itself, unlike the fixed
		// resource string used when the connection fails.
		Toast.makeText(
				fragment.getActivity(),
				responseData.getResultmsg(),
				Toast.LENGTH_SHORT
				).show();
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		Toast.makeText(
				fragment.getActivity(),
				fragment.getResources().getString(R.string.msg_comment_failed),
				Toast.LENGTH_SHORT
				).show();
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		// The cast assumes the request behind this callback returns
		// SaveAgalleryCommentDao.ResponseData; any other CGResponse subtype would throw
		// ClassCastException.
		onCommentFailed((SaveAgalleryCommentDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onCommentSaved((SaveAgalleryCommentDao.ResponseData) response);
	}
}
