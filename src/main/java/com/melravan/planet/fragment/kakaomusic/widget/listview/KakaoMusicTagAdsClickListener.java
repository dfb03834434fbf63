/*
 * Opens an ad on click by passing the tag adapter's context, with the ad's type, number and banner
 * link URL, to CommonUtil.moveAds. The listener holds only these two references.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicTagAdsClickListener implements View.OnClickListener {
	
	final KakaoMusicTagGeneralListAdapter adapter;
	private final ListAdsInfo adsInfo;

	KakaoMusicTagAdsClickListener(KakaoMusicTagGeneralListAdapter adapter, ListAdsInfo adsInfo) {
		this.adapter = adapter;
		this.adsInfo = adsInfo;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtil.moveAds(this.adapter.context, adsInfo.getType(),
				adsInfo.getNo(), adsInfo.getBannerlinkurl());
	}

}
