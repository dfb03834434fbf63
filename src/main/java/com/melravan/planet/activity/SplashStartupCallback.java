/*
 * Handles the default-properties response for the splash screen. If the server minimum version is
 * above the app version, startup stops with the required-update dialog. Otherwise banners, ads,
 * counts and the shop-ad flag go into Common and Const, and the splash finishes with RESULT_OK no
 * earlier than minSplashDuration after startTime. Server errors show the unknown-error dialog, and
 * connection failures show the network-error dialog.
 */
package com.melravan.planet.activity;

import android.app.Activity;
import android.os.Handler;

import com.melravan.planet.api.dao.GetDefaultPropertiesDao;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.common.comparator.VersionComprator;

import java.util.Date;

import retrofit.RetrofitError;

class SplashStartupCallback implements CGWorkerCallback
{
	final SplashActivity splashActivity;
	SplashStartupCallback(SplashActivity activity)
	{
		splashActivity = activity;
	}

	public void handleProperties(GetDefaultPropertiesDao.ResponseData properties)
	{
		// 최소 버전 확인, 서버에서 받아온 최소 버전과 현재 앱의 버전을 비교하여 서버에서 받아온 것이 높을 경우 업데이트를 진행하도록 한다.
		String minVersion = properties.getMin_version();
		String appVersion = CommonUtil.getAppVersionInfo(splashActivity);

		// A positive result means the comparator ranks the server minimum above the installed
		// version; equal versions take the normal path.
		if(new VersionComprator().compare(minVersion, appVersion) > 0)
		{
			splashActivity.showRequiredUpdateDialog();
		}
		else
		{
			Common.setBanner(properties.getBanner_main());
			Common.setListAds(properties.getBanner_list_normal());
			Common.setStickerListAds(properties.getBanner_list_sticker());
			Common.guideNewCount = properties.getGuide();
			Common.noticeNewCount = properties.getNotice();

			Common.setExitBannerList(properties.getBanner_exit());

			if(properties.getCogulshop_ad() == 1) {
				Const.isShowingMelravanShopAds = true;
			}

			// Example: with minSplashDuration at 4000 ms and a response 1500 ms after startTime,
			// the finish is posted 2500 ms later; a response at 4200 ms finishes at once.
			long current = new Date().getTime();
			long loadingTime = current - splashActivity.startTime;

			if(loadingTime < splashActivity.minSplashDuration) {
				new Handler().postDelayed(new SplashFinishRunnable(this), splashActivity.minSplashDuration - loadingTime);
			} else {
				splashActivity.setResult(Activity.RESULT_OK);
				splashActivity.finish();
			}
		}
	}

	public void handlePropertiesFailure(GetDefaultPropertiesDao.ResponseData properties)
	{
		System.out.println(properties);
		splashActivity.showUnknownErrorDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error)
	{
		// Connection failures are logged and shown to the user as the network error dialog.
		error.printStackTrace();
		splashActivity.showNetworkErrorDialog();
	}

	@Override
	public void onReturnFailed(CGResponse response)
	{
		handlePropertiesFailure((GetDefaultPropertiesDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response)
	{
		handleProperties((GetDefaultPropertiesDao.ResponseData) response);
	}
}
