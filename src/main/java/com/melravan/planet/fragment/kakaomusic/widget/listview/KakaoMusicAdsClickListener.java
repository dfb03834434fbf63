/*
 * Click handler for an ad tile in the general theme grid. It keeps the adapter and the ad it was
 * built for; on a click it passes that ad's type, number and banner link URL to
 * CommonUtil.moveAds.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicAdsClickListener implements View.OnClickListener {

	final KakaoMusicGeneralListAdapter adapter;
	private final ListAdsInfo adInfo;
	
	KakaoMusicAdsClickListener(final KakaoMusicGeneralListAdapter adapter, final ListAdsInfo adInfo) {
		this.adapter = adapter;
		this.adInfo = adInfo;
	}
	
	@Override
	public void onClick(View v) {
		// The adapter is needed only for its context.
		CommonUtil.moveAds(adapter.context, adInfo.getType(), adInfo.getNo(), adInfo.getBannerlinkurl());
	}

}
