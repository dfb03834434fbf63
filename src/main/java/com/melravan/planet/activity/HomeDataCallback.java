/*
 * Callback for the default-properties request started from the home button. On success it copies
 * banners, list and sticker ads, exit banners and new-item counts into the shared Common state and
 * raises menu and shop-ad flags in Const. It then refreshes the sliding menu badge and the home
 * fragment banner. Connection and server failures are only printed.
 */
package com.melravan.planet.activity;

import com.melravan.planet.api.dao.GetDefaultPropertiesDao;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import retrofit.RetrofitError;

class HomeDataCallback implements CGWorkerCallback
{
	final HomeButtonClickListener homeButtonListener;
	HomeDataCallback(HomeButtonClickListener homeButtonListener)
	{
		this.homeButtonListener = homeButtonListener;
	}

	public void handleProperties(GetDefaultPropertiesDao.ResponseData properties)
	{
		Common.setBanner(properties.getBanner_main());
		Common.setListAds(properties.getBanner_list_normal());
		Common.setStickerListAds(properties.getBanner_list_sticker());
		Common.guideNewCount = properties.getGuide();
		Common.noticeNewCount = properties.getNotice();

		// A value of 1 turns a flag on, and any other value leaves it as it was, so these flags
		// are never switched back off here.
		if(properties.getKeukey() == 1)
		{
			Const.isShowingKeukeyMenu = true;
		}

		if(properties.getTouchwiz() == 1)
		{
			Const.isShowingTouchWizMenu = true;
		}

		System.out.println("isShowingMelravanShopAds :: " + Const.isShowingMelravanShopAds);
		if(properties.getCogulshop_ad() == 1) {
			System.out.println("isShowingMelravanShopAds :: is true");
			Const.isShowingMelravanShopAds = true;
		}

		Common.setExitBannerList(properties.getBanner_exit());
		
		// Called last, after every shared value above has been stored, so the badge and banner
		// refresh run against the new state.
		homeButtonListener.mainActivity.resetSlidingMenuNewBadge();
		homeButtonListener.mainActivity.homeFragment.initHomeFragmentBanner();
	}

	public void handlePropertiesFailure(GetDefaultPropertiesDao.ResponseData properties)
	{
		System.out.println(properties);
	}

	@Override
	public void onConnectionFailed(RetrofitError error)
	{
		error.printStackTrace();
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
