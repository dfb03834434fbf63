/*
 * Handles the server's reply to a request that records a list-ad click. Each of the three outcomes
 * (success, returned failure, connection failure) logs a message, hides the loading dialog and
 * then opens the stored URL. onSuccess and onReturnFailed cast the generic CGResponse to the DAO's
 * ResponseData before passing it on, while onConnectionFailed logs the Retrofit error message
 * directly. The context and URL are fixed at construction and shared by all three paths.
 */
package com.melravan.planet.util.common;

import android.content.Context;
import android.util.Log;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

/**
 * Call back handler for message type {@code CGWorkerCallback}. <br/>
 * Manage success/failure of saving list ad click count on the server
 * 
 */
class SaveListAdClickCallback implements CGWorkerCallback
{

	private final Context	context;
	private final String	url;

	SaveListAdClickCallback(final Context context, final String url)
	{
		this.context = context;
		this.url = url;
	}

	public void handleSuccess(final SaveBannerClickCountDao.ResponseData responseData)
	{
		Log.d("SaveListAdClick", responseData.getResultmsg());
		LoadingDialog.hideLoadingDialog();
		CommonUtil.moveUrl(this.context, this.url);
	}

	public void handleFailure(final SaveBannerClickCountDao.ResponseData responseData)
	{
		Log.d("SaveListAdClick", responseData.getResultmsg());
		LoadingDialog.hideLoadingDialog();
		CommonUtil.moveUrl(this.context, this.url);
	}

	@Override
	public void onConnectionFailed(RetrofitError retrofitError)
	{
		Log.d("SaveListAdClick", retrofitError.getMessage());
		LoadingDialog.hideLoadingDialog();
		CommonUtil.moveUrl(this.context, this.url);
	}

	@Override
	public void onReturnFailed(final CGResponse cgResponse)
	{
		// The cast throws ClassCastException if the response is not a
		// SaveBannerClickCountDao.ResponseData.
		handleFailure((SaveBannerClickCountDao.ResponseData) cgResponse);
	}

	@Override
	public void onSuccess(final CGResponse cgResponse)
	{
		handleSuccess((SaveBannerClickCountDao.ResponseData) cgResponse);
	}
}
