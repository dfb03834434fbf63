/*
 * Callback for a save request. Whatever the outcome, it hides the loading dialog and then opens
 * the stored url through CommonUtil.moveUrl. Failures are only printed to standard output, so the
 * url still opens when saving fails or the connection drops.
 */
package com.melravan.planet.util.common;

import android.content.Context;

import com.melravan.planet.api.dao.SaveKakaoMusicClickCountDao.ResponseData;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class MusicClickCountCallback implements CGWorkerCallback {

	private final Context context;
	private final String url;

	MusicClickCountCallback(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	public void onSaveSuccess(ResponseData response) {
		LoadingDialog.hideLoadingDialog();
		CommonUtil.moveUrl(context, url);
	}

	public void onSaveFailure(ResponseData response) {
		System.out.println(response);
		LoadingDialog.hideLoadingDialog();
		CommonUtil.moveUrl(context, url);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		System.out.println(error);
		LoadingDialog.hideLoadingDialog();
		CommonUtil.moveUrl(context, url);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		// Casts to ResponseData; any other CGResponse subtype throws ClassCastException.
		onSaveFailure((ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onSaveSuccess((ResponseData) response);
	}
}
