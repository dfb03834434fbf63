/*
 * Opens the ad behind an ad item in the tag list by passing that ad's type, number and banner link
 * to CommonUtil.moveAds, using the adapter's context. The ad is fixed when the listener is built.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

/**
 * 광고 배열이 있는 ListView에서 광고 클릭시 연동
 */
class BackgroundTagAdsClickListener implements View.OnClickListener {

    final BackgroundTagGeneralListAdapter adapter;

    private final ListAdsInfo adsInfo;

    BackgroundTagAdsClickListener(BackgroundTagGeneralListAdapter adapter, ListAdsInfo adsInfo) {
        this.adapter = adapter;
        this.adsInfo = adsInfo;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.moveAds(adapter.context, adsInfo.getType(), adsInfo.getNo(), adsInfo.getBannerlinkurl());
    }

}
