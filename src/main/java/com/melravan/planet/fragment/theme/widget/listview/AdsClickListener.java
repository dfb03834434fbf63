/*
 * Opens the target of an ad row in the theme grid when its banner is tapped, passing the ad's
 * type, number and link to CommonUtil.moveAds with the adapter's context.
 */
package com.melravan.planet.fragment.theme.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class AdsClickListener implements View.OnClickListener {

	final ThemeGeneralListAdapter adapter;
	private final ListAdsInfo info;

	AdsClickListener(ThemeGeneralListAdapter themeGeneralListAdapter, ListAdsInfo ads) {
		adapter = themeGeneralListAdapter;
		info = ads;
	}

	@Override
	public void onClick(View v) {
		// 광고 배너 클릭 시 링크 이동
		CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
	}
}
